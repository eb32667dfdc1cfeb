/*
 * A fragment whose view is only the fragment_slide_two layout, inflated by Fragment's layout
 * constructor.
 */
package com.valtavo.masterspro.fragments;

import androidx.fragment.app.Fragment;

import com.valtavo.masterspro.R;

/**
 * Slide two of the intro.
 */
public class SlideTwoFragment extends Fragment {
    public SlideTwoFragment() {
        super(R.layout.fragment_slide_two);
    }
}
