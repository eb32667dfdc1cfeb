/*
 * Fills the eleven fields by finding each id under the root, in exactly the base constructor's
 * parameter order.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_connected_vpn_info.
 */
public class ActivityConnectedVpnInfoBindingImpl extends ActivityConnectedVpnInfoBinding {
    /**
     * A missing id gives null for that field; back_btn must resolve to an ImageView and the rest
     * to TextViews, or construction fails with ClassCastException.
     */
    public ActivityConnectedVpnInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.back_btn),
                root.findViewById(R.id.tv_speed_test),
                root.findViewById(R.id.tv_download_speed),
                root.findViewById(R.id.tv_upload_speed),
                root.findViewById(R.id.tv_ping),
                root.findViewById(R.id.tv_security_level),
                root.findViewById(R.id.tv_is_trusted_vpn),
                root.findViewById(R.id.tv_data_encryption),
                root.findViewById(R.id.tv_ip_add),
                root.findViewById(R.id.tv_wifi_sniffing),
                root.findViewById(R.id.tv_device_sharing_net));
    }
}
