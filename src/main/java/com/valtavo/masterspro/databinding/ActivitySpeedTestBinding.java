/*
 * Holds seventeen views of the speed test layout, each final once the constructor runs. There are
 * nine TextView, three ImageView and two LinearLayout parameters, so the compiler cannot catch a
 * reordering among them. This order must therefore stay in step with the lookups in
 * ActivitySpeedTestBindingImpl. The ping, download and upload label and value pairs sit side by
 * side and are the easiest to mix up.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of layout activity_speed_test that the code reads.
 */
public abstract class ActivitySpeedTestBinding extends StaticLayoutBinding {
    public final ImageView greenSign;
    public final ImageView doneSign;
    public final LinearLayout speedTestLayout;
    public final ImageView speedMeterSign;
    public final TextView tvPing;
    public final TextView pingTime;
    public final TextView pingTimeUnit;
    public final TextView tvDownload;
    public final TextView downloadTime;
    public final TextView tvUpload;
    public final TextView uploadTime;
    public final LinearLayout linSpeedCount;
    public final TextView speedTestRunning;
    public final TextView speedCount;
    public final ProgressBar progressBar;
    public final RelativeLayout relTestBtn;
    public final Button btnTest;

    /**
     * Stores each argument unchecked, so a view absent from the layout arrives as null and stays
     * null.
     */
    protected ActivitySpeedTestBinding(Object bindingComponent, View root, ImageView greenSign, ImageView doneSign, LinearLayout speedTestLayout, ImageView speedMeterSign, TextView tvPing, TextView pingTime, TextView pingTimeUnit, TextView tvDownload, TextView downloadTime, TextView tvUpload, TextView uploadTime, LinearLayout linSpeedCount, TextView speedTestRunning, TextView speedCount, ProgressBar progressBar, RelativeLayout relTestBtn, Button btnTest) {
        super(bindingComponent, root);
        this.greenSign = greenSign;
        this.doneSign = doneSign;
        this.speedTestLayout = speedTestLayout;
        this.speedMeterSign = speedMeterSign;
        this.tvPing = tvPing;
        this.pingTime = pingTime;
        this.pingTimeUnit = pingTimeUnit;
        this.tvDownload = tvDownload;
        this.downloadTime = downloadTime;
        this.tvUpload = tvUpload;
        this.uploadTime = uploadTime;
        this.linSpeedCount = linSpeedCount;
        this.speedTestRunning = speedTestRunning;
        this.speedCount = speedCount;
        this.progressBar = progressBar;
        this.relTestBtn = relTestBtn;
        this.btnTest = btnTest;
    }
}
