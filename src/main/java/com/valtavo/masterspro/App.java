/*
 * Sets up the application at process start: it enables Firebase analytics, configures the Prefs
 * library and creates a UnifiedSDK client with a fixed backend URL and carrier. hydraInit rebuilds
 * the SDK with the Hydra transport and takes the host and carrier from the store returned by
 * getPrefs, falling back to the built-in values. It also disables the SDK notification.
 * setNewHostAndCarrier writes or clears those two keys and then calls hydraInit, so a change takes
 * effect at once without a restart.
 */
package com.valtavo.masterspro;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraTransportConfig;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {


    UnifiedSDK unifiedSDK;
    SharedPreferences notification;

    @Override
    public void onCreate() {
        super.onCreate();

        notification = getSharedPreferences("notifi",MODE_PRIVATE);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);



        // Builds the process-wide Prefs configuration inside Application.onCreate, which runs
        // before any activity, so later Prefs calls from screens find it already configured.
        new Prefs.Builder()
                .setContext(this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();


        startsdk();

    }


    public void startsdk() {
        ClientInfo clientInfo = ClientInfo.newBuilder()
                .baseUrl("https://vpn-backend.example")
                .carrierId("YOUR_CARRIER_ID")
                .build();
        // clearInstances comes first so that getInstance builds a client from this ClientInfo.
        UnifiedSDK.clearInstances();
        unifiedSDK = UnifiedSDK.getInstance(clientInfo);
    }

    public void hydraInit() {

        // Hydra is the only transport registered, and the update result is ignored through the
        // empty callback.
        List<TransportConfig> configs = new ArrayList<>();
        configs.add(HydraTransportConfig.create());
        UnifiedSDK.update(configs, CompletableCallback.EMPTY);

        SharedPreferences prefs = getPrefs();

        // The host and carrier stored by setNewHostAndCarrier, else the built-in ones.
        ClientInfo clientInfo = ClientInfo.newBuilder()
                .baseUrl(prefs.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://vpn-backend.example"))
                .carrierId(prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", "YOUR_CARRIER_ID"))
                .build();
        UnifiedSDK.clearInstances();
        // The new instance is not assigned to the unifiedSDK field, which keeps referring to the
        // one created in startsdk.
        UnifiedSDK.getInstance(clientInfo);


        UnifiedSDK.update(
                NotificationConfig.newBuilder()
                        .disabled()
                        .title(getResources().getString(R.string.app_name))
                        .build()
        );
        UnifiedSDK.setLoggingLevel(2);
    }

    public void setNewHostAndCarrier(String hostName, String carrierId) {

        final SharedPreferences sharedPreferences = getPrefs();
        // TextUtils.isEmpty treats null and "" alike, so either one removes the key and hydraInit
        // falls back to the built-in URL. The carrier below follows the same rule.
        if (TextUtils.isEmpty(hostName)) {
            sharedPreferences.edit().remove("com.northghost.afvclient.STORED_HOST_KEY").apply();
        } else {
            sharedPreferences.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", hostName).apply();
        }

        if (TextUtils.isEmpty(carrierId)) {
            sharedPreferences.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY").apply();
        } else {
            sharedPreferences.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierId).apply();

        }
        hydraInit();
    }

    /**
     * The SDK host and carrier keys live in this private file, which is separate from both the
     * Prefs store and "notifi".
     */
    public SharedPreferences getPrefs() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);
    }
}
