/*
 * Stand-in for the VPN SDK (not served by any registry here): the state of UnifiedSDK's session.
 */
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class UnifiedSdkProtocol {

    public static void getVpnState(Callback<VPNState> callback) {
        callback.success(UnifiedSDK.getInstance().state);
    }

    /**
     * The connected country's code, "" while not connected.
     */
    public static void getCurrentServer(Callback<String> callback) {
        UnifiedSDK sdk = UnifiedSDK.getInstance();
        callback.success(sdk.state == VPNState.CONNECTED ? sdk.currentServer : "");
    }
}
