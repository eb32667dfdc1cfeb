/*
 * Stand-in for the VPN SDK (not served by any registry here): the settings of the Hydra protocol.
 */
package com.anchorfree.sdk;

public class HydraTransportConfig extends TransportConfig {

    public static HydraTransportConfig create() {
        return new HydraTransportConfig();
    }
}
