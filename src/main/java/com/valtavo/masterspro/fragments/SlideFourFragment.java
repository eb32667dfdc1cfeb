/*
 * A fragment whose view is only the fragment_slide_four layout, inflated by Fragment's layout
 * constructor.
 */
package com.valtavo.masterspro.fragments;

import androidx.fragment.app.Fragment;

import com.valtavo.masterspro.R;

/**
 * Slide four of the intro.
 */
public class SlideFourFragment extends Fragment {
    public SlideFourFragment() {
        super(R.layout.fragment_slide_four);
    }
}
