/*
 * Stand-in for the VPN SDK (not served by any registry here): the answer to an asynchronous call.
 */
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface Callback<T> {

    void success(T result);

    void failure(VpnException e);
}
