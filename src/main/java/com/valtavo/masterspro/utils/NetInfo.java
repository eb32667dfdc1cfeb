/*
 * Reads the SSID of the current Wi-Fi connection through a WifiManager that is taken once, from
 * the application context, when the object is built.
 */
package com.valtavo.masterspro.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Reads the current Wi-Fi connection.
 */
public class NetInfo {

    private final WifiManager wifiManager;

    public NetInfo(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public String getWifiSSID() {
        return wifiManager.getConnectionInfo().getSSID();
    }
}
