/*
 * Looks up each of the fourteen views by id under the inflated root and hands them to the base
 * constructor in its parameter order.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_check_ip.
 */
public class ActivityCheckIpBindingImpl extends ActivityCheckIpBinding {
    /**
     * findViewById searches the root and its descendants and returns null for an absent id, which
     * is stored as is; a view of another class than its parameter's type makes this constructor
     * throw ClassCastException.
     */
    public ActivityCheckIpBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.back_refresh),
                root.findViewById(R.id.copy_btn),
                root.findViewById(R.id.btn_map),
                root.findViewById(R.id.progress_ip),
                root.findViewById(R.id.img_flag),
                root.findViewById(R.id.count_ip_address),
                root.findViewById(R.id.txt_country),
                root.findViewById(R.id.txt_city),
                root.findViewById(R.id.txt_region),
                root.findViewById(R.id.txt_latitude),
                root.findViewById(R.id.txt_longitude),
                root.findViewById(R.id.txt_type),
                root.findViewById(R.id.txt_continent),
                root.findViewById(R.id.txt_isp));
    }
}
