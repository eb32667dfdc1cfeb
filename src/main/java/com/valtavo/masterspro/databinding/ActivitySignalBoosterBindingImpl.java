/*
 * Finds the eight ids under the root, in the base constructor's order, and passes the views on.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_signal_booster.
 */
public class ActivitySignalBoosterBindingImpl extends ActivitySignalBoosterBinding {
    /**
     * A missing id gives a null field; layout_security must be a LinearLayout, wifi_ssid a
     * TextView and the rest ImageViews, or construction throws ClassCastException.
     */
    public ActivitySignalBoosterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.green_sign),
                root.findViewById(R.id.done_sign),
                root.findViewById(R.id.layout_security),
                root.findViewById(R.id.animation_wifi),
                root.findViewById(R.id.wifi_ssid),
                root.findViewById(R.id.checking_ssl_certificate),
                root.findViewById(R.id.checking_network_reading),
                root.findViewById(R.id.realtime_protection));
    }
}
