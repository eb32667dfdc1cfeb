/*
 * A bound Android service that, on each start, moves itself to the foreground with a custom
 * RemoteViews notification. The notification's four buttons open the servers, signal booster,
 * security check and IP check screens. onStartCommand stores the instance in mInstance and calls
 * initCustomNotification. That method builds the PendingIntents, creates the channel on API 26 and
 * above, starts the foreground, attaches the click handlers and reposts under id 1. stop and
 * onDestroy cancel the notification, and onDestroy also clears Config.isServiceBound. Clients that
 * bind get the instance through LocalBinder.getService.
 */
package com.valtavo.masterspro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.valtavo.masterspro.activities.CheckIpActivity;
import com.valtavo.masterspro.activities.MainActivity;
import com.valtavo.masterspro.activities.SecurityCheckActivity;
import com.valtavo.masterspro.activities.ServersActivity;
import com.valtavo.masterspro.activities.SignalBoosterActivity;

public class NotificationService extends Service {
    public static final String NOTIFICATION_CHANNEL_ID = "vpn_wild_new_channel";
    public static boolean isPlaying;
    public static boolean isPaused;
    public static boolean isPrepared = false;
    public static int list = 0;
    static NotificationService mInstance;
    /**
     * Id 1, distinct from the id 2 used by NotificationConnectionService, so both notifications
     * can be shown at the same time.
     */
    private static final int NOTIFICATION_ID = 1;
    private final IBinder iBinder = new LocalBinder();
    private String link, country, countrycode;

    public static NotificationService getInstance() {
        return mInstance;
    }

    private String apikey;

    /**
     * Notifications
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private RemoteViews remoteContentViews;
    private PendingIntent playerActivityIntent;
    private PendingIntent net_p, net_b, vpn_s, check_i;


    /**
     * Cancels the ongoing notification when a broadcast is received
     */
    private BroadcastReceiver cancelNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancelNotification();
        }
    };

    public NotificationService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    public class LocalBinder extends Binder {
        public NotificationService getService() {
            Log.e("LocalBinder", "getService");
            return NotificationService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mInstance = this;
        // Runs on every start command, so each startService call rebuilds and reposts the
        // notification.
        initCustomNotification();
        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
        Log.e("Destroyed", "Called");
        try {
            unregisterReceiver(cancelNotification);
        } catch (IllegalArgumentException ignored) {
            // the receiver is never registered
        }
        Config.isServiceBound = false;
    }

    public void stop() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
        stopForeground(true);
    }

    public void initCustomNotification() {
        stopForeground(true);

        // Associate an activity with a pending intent for the notification
        playerActivityIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);


        Intent i = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK makes MainActivity the base of a new task. Each
        // button's activity therefore opens on top of it, and Back returns to MainActivity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        remoteContentViews = new RemoteViews(getPackageName(), R.layout.noti_layout);


        // getActivities launches the array in order with the last intent on top, so the selected
        // screen appears over MainActivity. FLAG_ONE_SHOT lets each of these PendingIntents be
        // sent only once.
        vpn_s = PendingIntent.getActivities(this, 2, new Intent[]{i, new Intent(this, ServersActivity.class)}, PendingIntent.FLAG_ONE_SHOT);
        net_b = PendingIntent.getActivities(this, 2, new Intent[]{i, new Intent(this, SignalBoosterActivity.class)}, PendingIntent.FLAG_ONE_SHOT);
        net_p = PendingIntent.getActivities(this, 2, new Intent[]{i, new Intent(this, SecurityCheckActivity.class)}, PendingIntent.FLAG_ONE_SHOT);
        check_i = PendingIntent.getActivities(this, 2, new Intent[]{i, new Intent(this, CheckIpActivity.class)}, PendingIntent.FLAG_ONE_SHOT);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        /**
         * Notification channels are applicable only on API 26+
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.app_icon)
                .setContent(remoteContentViews)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(playerActivityIntent);
        Notification notification = notificationBuilder.build();
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);


        // The foreground notification is built before the click handlers are set on
        // remoteContentViews. The notify call below reposts under the same id with the handlers
        // attached and with the ongoing, no-auto-cancel settings.
        startForeground(NOTIFICATION_ID, notification);
        remoteContentViews.setOnClickPendingIntent(R.id.vpn_server, vpn_s);
        remoteContentViews.setOnClickPendingIntent(R.id.vpn_network_booster, net_b);
        remoteContentViews.setOnClickPendingIntent(R.id.vpn_network_protector, net_p);
        remoteContentViews.setOnClickPendingIntent(R.id.vpn_check_ip, check_i);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void cancelNotification() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
    }
}
