/*
 * Finds back_btn and all_title under the root; a missing id leaves its field null, and a view that
 * is not an ImageView or TextView respectively throws ClassCastException.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_network_protect.
 */
public class ActivityNetworkProtectBindingImpl extends ActivityNetworkProtectBinding {
    public ActivityNetworkProtectBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.back_btn),
                root.findViewById(R.id.all_title));
    }
}
