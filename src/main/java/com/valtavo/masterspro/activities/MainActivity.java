/*
 * Implements ContentsActivity's VPN hooks with the VPN SDK singleton and its static protocol
 * calls, and every result arrives through a callback. Results go either to the caller's callback
 * or to ContentsActivity helpers such as updateUI and updateRemainingTraffic. Failures are shown
 * with showMessage, except in isConnected and getCurrentServer, which pass them to the caller. A
 * connect that finds no backend session runs loginToVpn, whose success calls connectToVpn again.
 */
package com.valtavo.masterspro.activities;

import android.content.Intent;
import android.os.Bundle;

import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.UnifiedSdkProtocol;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.valtavo.masterspro.utils.StoreSharePreference;

/**
 * The main screen. It carries out ContentsActivity's VPN operations through the VPN SDK and feeds
 * the SDK's traffic counts to the screen and the notification.
 */
public class MainActivity extends ContentsActivity {

    private UnifiedSDK unifiedSDK;
    /**
     * Kept in a field so onDestroy removes the very object that onCreate added; writing the method
     * reference out again is not guaranteed to give the same instance.
     */
    private final UnifiedSDK.TrafficListener trafficListener = this::updateTrafficStats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before ContentsActivity.onCreate, which may already connect.
        unifiedSDK = UnifiedSDK.getInstance();
        unifiedSDK.addTrafficListener(trafficListener);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate, before the base class runs its own teardown.
        unifiedSDK.removeTrafficListener(trafficListener);
        super.onDestroy();
    }

    @Override
    protected void isConnected(Callback<Boolean> callback) {
        UnifiedSdkProtocol.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(VPNState state) {
                // Only CONNECTED maps to true; any other VPNState reports false.
                callback.success(state == VPNState.CONNECTED);
            }

            @Override
            public void failure(VpnException e) {
                // The SDK error goes to the caller unchanged rather than to showMessage.
                callback.failure(e);
            }
        });
    }

    /**
     * Connects to the country of extra "c", else to the one last picked in the server list; ""
     * lets the SDK pick the best server. Signs in first where needed.
     */
    @Override
    protected void connectToVpn() {
        // Without a backend session the connect is handed to loginToVpn, which calls back into
        // this method once the login succeeds.
        if (!unifiedSDK.getBackend().isLoggedIn()) {
            loginToVpn();
            return;
        }
        String country = getIntent().getStringExtra("c");
        // The intent extra wins; the stored choice is read only when the activity was started
        // without "c".
        if (country == null) {
            country = new StoreSharePreference(this).getString("CountryIconNew");
        }
        unifiedSDK.getVPN().start(country, new CompletableCallback() {
            @Override
            public void complete() {
                updateUI();
                // startUIUpdateTask runs only after the SDK reports that start completed; on error
                // only the message is shown.
                startUIUpdateTask();
            }

            @Override
            public void error(VpnException e) {
                showMessage(e.getMessage());
            }
        });
    }

    @Override
    protected void disconnectFromVnp() {
        unifiedSDK.getVPN().stop(new CompletableCallback() {
            @Override
            public void complete() {
                // Unlike connect, a completed stop refreshes the UI once and starts no update
                // task.
                updateUI();
            }

            @Override
            public void error(VpnException e) {
                showMessage(e.getMessage());
            }
        });
    }

    @Override
    protected void getCurrentServer(Callback<String> callback) {
        // The caller's callback receives the SDK's result, or its failure, directly.
        UnifiedSdkProtocol.getCurrentServer(callback);
    }

    @Override
    protected void checkRemainingTraffic() {
        unifiedSDK.getBackend().remainingTraffic(new Callback<RemainingTraffic>() {
            @Override
            public void success(RemainingTraffic remainingTraffic) {
                updateRemainingTraffic(remainingTraffic);
            }

            @Override
            public void failure(VpnException e) {
                showMessage(e.getMessage());
            }
        });
    }

    /**
     * Signs in, then goes on with the connect that needed it.
     */
    @Override
    protected void loginToVpn() {
        unifiedSDK.getBackend().login(new Callback<Boolean>() {
            @Override
            public void success(Boolean loggedIn) {
                // The Boolean is not read; connectToVpn checks isLoggedIn again itself before it
                // starts.
                connectToVpn();
            }

            @Override
            public void failure(VpnException e) {
                showMessage(e.getMessage());
            }
        });
    }

    @Override
    protected void chooseServer() {
        // This activity is not finished, so it stays on the back stack beneath ServersActivity.
        startActivity(new Intent(this, ServersActivity.class));
    }
}
