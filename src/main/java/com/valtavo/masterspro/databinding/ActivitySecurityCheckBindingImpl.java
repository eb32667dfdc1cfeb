/*
 * Finds the eleven ids under the root and passes the views to the base constructor in parameter
 * order.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_security_check.
 */
public class ActivitySecurityCheckBindingImpl extends ActivitySecurityCheckBinding {
    /**
     * findViewById returns null for an id absent from this layout, and the field keeps it;
     * layout_security must be a LinearLayout, wifi_ssid a TextView and the rest ImageViews, or a
     * ClassCastException is thrown.
     */
    public ActivitySecurityCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.green_sign),
                root.findViewById(R.id.done_sign),
                root.findViewById(R.id.layout_security),
                root.findViewById(R.id.wifi_img),
                root.findViewById(R.id.scan_line),
                root.findViewById(R.id.wifi_ssid),
                root.findViewById(R.id.checking_ssl_certificate),
                root.findViewById(R.id.checking_network_reading),
                root.findViewById(R.id.realtime_protection),
                root.findViewById(R.id.smart_lock_enable),
                root.findViewById(R.id.checking_dns));
    }
}
