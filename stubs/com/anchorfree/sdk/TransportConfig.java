/*
 * Stand-in for the VPN SDK (not served by any registry here): a tunnel protocol's settings.
 */
package com.anchorfree.sdk;

public class TransportConfig {
}
