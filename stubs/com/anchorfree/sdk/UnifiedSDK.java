/*
 * Stand-in for the VPN SDK (not served by any registry here). No tunnel is built: a session goes
 * CONNECTING_VPN, then CONNECTED on the main looper, and while connected it reports each second the
 * bytes that android.net.TrafficStats counted since the connect. The backend signs in without a
 * server and lists the countries of a text file, one two-letter code a line: the file that system
 * property vpn.countries names, else countries.txt beside this class. Remaining traffic is
 * unlimited unless system property vpn.trafficLimit gives a limit in bytes.
 */
package com.anchorfree.sdk;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnifiedSDK {

    private static UnifiedSDK instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    private final Backend backend = new Backend();
    private final VPN vpn = new VPN();
    VPNState state = VPNState.IDLE;
    String currentServer = "";
    private long trafficUsed;

    public interface TrafficListener {
        void onTrafficUpdate(long tx, long rx);
    }

    /**
     * The ClientInfo is ignored in this stub, so every call gives the one shared instance, unlike
     * the SDK, which takes its backend address and carrier from it.
     */
    public static synchronized UnifiedSDK getInstance(ClientInfo clientInfo) {
        return getInstance();
    }

    public static synchronized UnifiedSDK getInstance() {
        if (instance == null) {
            instance = new UnifiedSDK();
        }
        return instance;
    }

    /**
     * Drops the instance, and with it its session and listeners.
     */
    public static synchronized void clearInstances() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
        }
        instance = null;
    }

    /**
     * The transport list is not applied in this stub: the callback completes at once on the
     * calling thread, whereas the SDK sets up its tunnel protocols from it.
     */
    public static void update(List<TransportConfig> transports, CompletableCallback callback) {
        callback.complete();
    }

    /**
     * This and setLoggingLevel do nothing in this stub, unlike the SDK, which applies the
     * notification settings and the log level.
     */
    public static void update(NotificationConfig notificationConfig) {
    }

    public static void setLoggingLevel(int level) {
    }

    public Backend getBackend() {
        return backend;
    }

    public VPN getVPN() {
        return vpn;
    }

    public void addTrafficListener(TrafficListener listener) {
        trafficListeners.add(listener);
    }

    public void removeTrafficListener(TrafficListener listener) {
        trafficListeners.remove(listener);
    }

    static List<String> readCountries() throws IOException {
        String file = System.getProperty("vpn.countries");
        InputStream in = file != null ? new FileInputStream(file) : UnifiedSDK.class.getResourceAsStream("countries.txt");
        List<String> codes = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    codes.add(line.trim());
                }
            }
        }
        return codes;
    }

    public class Backend {
        private boolean loggedIn;

        public boolean isLoggedIn() {
            return loggedIn;
        }

        public void login(Callback<Boolean> callback) {
            loggedIn = true;
            callback.success(true);
        }

        public void countries(Callback<AvailableCountries> callback) {
            try {
                List<Country> countries = new ArrayList<>();
                for (String code : readCountries()) {
                    countries.add(new Country(code));
                }
                callback.success(new AvailableCountries(countries));
            } catch (IOException e) {
                callback.failure(new VpnException("No server list: " + e.getMessage()));
            }
        }

        public void remainingTraffic(Callback<RemainingTraffic> callback) {
            callback.success(new RemainingTraffic(trafficUsed, Long.getLong("vpn.trafficLimit", 0L)));
        }
    }

    public class VPN {
        private long startTx;
        private long startRx;

        private final Runnable report = new Runnable() {
            @Override
            public void run() {
                long tx = TrafficStats.getTotalTxBytes() - startTx;
                long rx = TrafficStats.getTotalRxBytes() - startRx;
                trafficUsed = tx + rx;
                for (TrafficListener listener : trafficListeners) {
                    listener.onTrafficUpdate(tx, rx);
                }
                handler.postDelayed(this, 1000);
            }
        };

        /**
         * Connects to the country with this code, or to the first one listed for "".
         */
        public void start(String country, CompletableCallback callback) {
            if (!backend.loggedIn) {
                callback.error(new VpnException("Not logged in"));
                return;
            }
            String server;
            try {
                server = country.isEmpty() ? readCountries().get(0) : country;
            } catch (IOException | IndexOutOfBoundsException e) {
                callback.error(new VpnException("No server to connect to"));
                return;
            }
            state = VPNState.CONNECTING_VPN;
            handler.post(() -> {
                currentServer = server;
                state = VPNState.CONNECTED;
                trafficUsed = 0;
                startTx = TrafficStats.getTotalTxBytes();
                startRx = TrafficStats.getTotalRxBytes();
                handler.postDelayed(report, 1000);
                callback.complete();
            });
        }

        public void stop(CompletableCallback callback) {
            handler.removeCallbacksAndMessages(null);
            handler.post(() -> {
                state = VPNState.IDLE;
                callback.complete();
            });
        }
    }
}
