/*
 * Holds eleven views of the security check layout, nine of them ImageViews, each final once the
 * constructor has run. Nine parameters of one type can be reordered without a compile error. This
 * order must therefore track the lookups in ActivitySecurityCheckBindingImpl, or a field silently
 * refers to the wrong view.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of layout activity_security_check that the code reads.
 */
public abstract class ActivitySecurityCheckBinding extends StaticLayoutBinding {
    public final ImageView greenSign;
    public final ImageView doneSign;
    public final LinearLayout layoutSecurity;
    public final ImageView wifiImg;
    public final ImageView scanLine;
    public final TextView wifiSsid;
    public final ImageView checkingSslCertificate;
    public final ImageView checkingNetworkReading;
    public final ImageView realtimeProtection;
    public final ImageView smartLockEnable;
    public final ImageView checkingDns;

    /**
     * Stores what it is given without checks or lookups; null arguments become null fields.
     */
    protected ActivitySecurityCheckBinding(Object bindingComponent, View root, ImageView greenSign, ImageView doneSign, LinearLayout layoutSecurity, ImageView wifiImg, ImageView scanLine, TextView wifiSsid, ImageView checkingSslCertificate, ImageView checkingNetworkReading, ImageView realtimeProtection, ImageView smartLockEnable, ImageView checkingDns) {
        super(bindingComponent, root);
        this.greenSign = greenSign;
        this.doneSign = doneSign;
        this.layoutSecurity = layoutSecurity;
        this.wifiImg = wifiImg;
        this.scanLine = scanLine;
        this.wifiSsid = wifiSsid;
        this.checkingSslCertificate = checkingSslCertificate;
        this.checkingNetworkReading = checkingNetworkReading;
        this.realtimeProtection = realtimeProtection;
        this.smartLockEnable = smartLockEnable;
        this.checkingDns = checkingDns;
    }
}
