/*
 * A fragment whose view is only the fragment_slide_one layout, inflated by Fragment's layout
 * constructor.
 */
package com.valtavo.masterspro.fragments;

import androidx.fragment.app.Fragment;

import com.valtavo.masterspro.R;

/**
 * Slide one of the intro.
 */
public class SlideOneFragment extends Fragment {
    public SlideOneFragment() {
        super(R.layout.fragment_slide_one);
    }
}
