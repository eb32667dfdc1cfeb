/*
 * Holds the back icon and ten TextViews of the connected-VPN info layout, each assigned once in
 * the constructor and final thereafter. The ten TextView parameters are interchangeable to the
 * compiler, so their order must stay in step with the findViewById calls in
 * ActivityConnectedVpnInfoBindingImpl, or fields silently point at the wrong views.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of layout activity_connected_vpn_info that the code reads.
 */
public abstract class ActivityConnectedVpnInfoBinding extends StaticLayoutBinding {
    public final ImageView backBtn;
    public final TextView tvSpeedTest;
    public final TextView tvDownloadSpeed;
    public final TextView tvUploadSpeed;
    public final TextView tvPing;
    public final TextView tvSecurityLevel;
    public final TextView tvIsTrustedVpn;
    public final TextView tvDataEncryption;
    public final TextView tvIpAdd;
    public final TextView tvWifiSniffing;
    public final TextView tvDeviceSharingNet;

    /**
     * No lookup or validation happens here; a null argument becomes a null field.
     */
    protected ActivityConnectedVpnInfoBinding(Object bindingComponent, View root, ImageView backBtn, TextView tvSpeedTest, TextView tvDownloadSpeed, TextView tvUploadSpeed, TextView tvPing, TextView tvSecurityLevel, TextView tvIsTrustedVpn, TextView tvDataEncryption, TextView tvIpAdd, TextView tvWifiSniffing, TextView tvDeviceSharingNet) {
        super(bindingComponent, root);
        this.backBtn = backBtn;
        this.tvSpeedTest = tvSpeedTest;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.tvUploadSpeed = tvUploadSpeed;
        this.tvPing = tvPing;
        this.tvSecurityLevel = tvSecurityLevel;
        this.tvIsTrustedVpn = tvIsTrustedVpn;
        this.tvDataEncryption = tvDataEncryption;
        this.tvIpAdd = tvIpAdd;
        this.tvWifiSniffing = tvWifiSniffing;
        this.tvDeviceSharingNet = tvDeviceSharingNet;
    }
}
