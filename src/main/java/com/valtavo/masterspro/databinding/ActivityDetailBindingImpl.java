/*
 * Finds the seven views by id under the root and passes them on in the base constructor's order.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_detail.
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding {
    /**
     * An absent id stores null; flag_icon has to be an ImageView and the others TextViews, or
     * ClassCastException is thrown.
     */
    public ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.flag_icon),
                root.findViewById(R.id.flag_name_new),
                root.findViewById(R.id.txt_h),
                root.findViewById(R.id.txt_m),
                root.findViewById(R.id.txt_s),
                root.findViewById(R.id.txt_download_speed),
                root.findViewById(R.id.txt_upload_speed));
    }
}
