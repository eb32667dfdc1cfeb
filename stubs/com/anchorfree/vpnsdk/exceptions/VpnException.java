/*
 * Stand-in for the VPN SDK (not served by any registry here): why a call failed.
 */
package com.anchorfree.vpnsdk.exceptions;

public class VpnException extends Exception {

    public VpnException(String message) {
        super(message);
    }
}
