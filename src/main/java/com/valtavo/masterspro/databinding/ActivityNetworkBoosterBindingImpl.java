/*
 * Finds value_booster, speed_test and network_protector under the root in the base constructor's
 * order; a missing id gives a null field, and a view of the wrong class gives a
 * ClassCastException.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_network_booster.
 */
public class ActivityNetworkBoosterBindingImpl extends ActivityNetworkBoosterBinding {
    public ActivityNetworkBoosterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.value_booster),
                root.findViewById(R.id.speed_test),
                root.findViewById(R.id.network_protector));
    }
}
