/*
 * Finds the list and animation views by id under the given root and hands them, with the root, to
 * the parent binding's constructor.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout fragment_recommended_servers.
 */
public class FragmentRecommendedServersBindingImpl extends FragmentRecommendedServersBinding {
    public FragmentRecommendedServersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an id the root lacks, so that field would be null rather
        // than failing here.
        super(bindingComponent, root,
                root.findViewById(R.id.region_recycler_view),
                root.findViewById(R.id.animation_layout));
    }
}
