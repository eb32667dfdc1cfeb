/*
 * Holds eight views of the signal booster layout, six of them ImageViews, each final once set. The
 * ImageView parameters share a type, so this order must match the findViewById calls in
 * ActivitySignalBoosterBindingImpl; a swap compiles but binds the wrong view.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of layout activity_signal_booster that the code reads.
 */
public abstract class ActivitySignalBoosterBinding extends StaticLayoutBinding {
    public final ImageView greenSign;
    public final ImageView doneSign;
    public final LinearLayout layoutSecurity;
    public final ImageView animationWifi;
    public final TextView wifiSsid;
    public final ImageView checkingSslCertificate;
    public final ImageView checkingNetworkReading;
    public final ImageView realtimeProtection;

    /**
     * Each argument is stored as given, nulls included.
     */
    protected ActivitySignalBoosterBinding(Object bindingComponent, View root, ImageView greenSign, ImageView doneSign, LinearLayout layoutSecurity, ImageView animationWifi, TextView wifiSsid, ImageView checkingSslCertificate, ImageView checkingNetworkReading, ImageView realtimeProtection) {
        super(bindingComponent, root);
        this.greenSign = greenSign;
        this.doneSign = doneSign;
        this.layoutSecurity = layoutSecurity;
        this.animationWifi = animationWifi;
        this.wifiSsid = wifiSsid;
        this.checkingSslCertificate = checkingSslCertificate;
        this.checkingNetworkReading = checkingNetworkReading;
        this.realtimeProtection = realtimeProtection;
    }
}
