/*
 * Finds the seventeen ids under the root and hands the views over in the base constructor's
 * parameter order.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_speed_test.
 */
public class ActivitySpeedTestBindingImpl extends ActivitySpeedTestBinding {
    /**
     * A missing id gives null for that field only. Each view must match its parameter's class, for
     * example rel_test_btn a RelativeLayout and progress_bar a ProgressBar, or the constructor
     * throws ClassCastException before any field is set.
     */
    public ActivitySpeedTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.green_sign),
                root.findViewById(R.id.done_sign),
                root.findViewById(R.id.speed_test_layout),
                root.findViewById(R.id.speed_meter_sign),
                root.findViewById(R.id.tv_ping),
                root.findViewById(R.id.ping_time),
                root.findViewById(R.id.ping_time_unit),
                root.findViewById(R.id.tv_download),
                root.findViewById(R.id.download_time),
                root.findViewById(R.id.tv_upload),
                root.findViewById(R.id.upload_time),
                root.findViewById(R.id.lin_speed_count),
                root.findViewById(R.id.speed_test_running),
                root.findViewById(R.id.speed_count),
                root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.rel_test_btn),
                root.findViewById(R.id.btn_test));
    }
}
