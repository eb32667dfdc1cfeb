/*
 * Holds the results of one speed and network check: ping, transfer speeds, several network checks
 * and the IP address as strings, plus a VPN-connected flag. Each field has a getter and a setter.
 * The class implements Serializable, so Java serialization can write an instance.
 */
package com.valtavo.masterspro.model;

import java.io.Serializable;

public class SpeedTestResultPojo implements Serializable {

    /**
     * The values are kept as strings exactly as set; no parsing or units are applied here.
     */
    private String ping;
    private String downloadSpeed;
    private String uploadSpeed;
    /**
     * The only field that isn't a string; it stays false until setVpnConnected(true) is called.
     */
    private boolean isVpnConnected;
    private String dataEncryption;
    private String wifiSniffing;
    private String deviceSharingNetwork;
    private String ipAddress;

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    /**
     * The boolean getter uses the is prefix, and its setter is named setVpnConnected.
     */
    public boolean isVpnConnected() {
        return isVpnConnected;
    }

    public void setVpnConnected(boolean vpnConnected) {
        isVpnConnected = vpnConnected;
    }

    public String getDataEncryption() {
        return dataEncryption;
    }

    public void setDataEncryption(String dataEncryption) {
        this.dataEncryption = dataEncryption;
    }

    public String getWifiSniffing() {
        return wifiSniffing;
    }

    public void setWifiSniffing(String wifiSniffing) {
        this.wifiSniffing = wifiSniffing;
    }

    public String getDeviceSharingNetwork() {
        return deviceSharingNetwork;
    }

    public void setDeviceSharingNetwork(String deviceSharingNetwork) {
        this.deviceSharingNetwork = deviceSharingNetwork;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
