/*
 * A fragment whose view is only the fragment_slide_three layout, inflated by Fragment's layout
 * constructor.
 */
package com.valtavo.masterspro.fragments;

import androidx.fragment.app.Fragment;

import com.valtavo.masterspro.R;

/**
 * Slide three of the intro.
 */
public class SlideThreeFragment extends Fragment {
    public SlideThreeFragment() {
        super(R.layout.fragment_slide_three);
    }
}
