/*
 * A bound Android service that can show an ongoing, low-importance notification from a custom
 * RemoteViews layout, with static fields exposing the running instance and notification objects.
 * onStartCommand only stores the instance in mInstance. initCustomNotification creates the channel
 * on API 26 and above, builds the notification, moves the service to the foreground and posts it
 * under id 2. The nested NotificationReceiverNew uses the stored instance as its Context to open
 * one of four activities, chosen by the broadcast action. stop and onDestroy cancel the
 * notification, and onDestroy also clears Config.isServiceBound.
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
import com.valtavo.masterspro.activities.SecurityCheckActivity;
import com.valtavo.masterspro.activities.ServersActivity;
import com.valtavo.masterspro.activities.SignalBoosterActivity;

public class NotificationConnectionService extends Service {

    /**
     * Id 2 keeps this notification apart from the one NotificationService posts under id 1.
     */
    private static final int NOTIFICATION_ID = 2;

    public static final String NOTIFICATION_CHANNEL_ID = "notification_connection_service_channel";
    /**
     * These public static fields are shared by all instances and are set only in
     * initCustomNotification; until it runs they are null, which is why stop, onDestroy and
     * cancelNotification check notificationManager first.
     */
    public static NotificationManager notificationManager;
    public static NotificationCompat.Builder notificationBuilder;
    public static RemoteViews remoteContentViews;
    public static int list = 0;
    static NotificationConnectionService mInstance;
    /**
     * Returns null until onStartCommand has run at least once.
     */
    public static NotificationConnectionService getInstance() {
        return mInstance;
    }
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

    public NotificationConnectionService() {
    }

    private final IBinder iBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    public class LocalBinder extends Binder {
        public NotificationConnectionService getService() {
            Log.e("LocalBinder", "getService");
            return NotificationConnectionService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stores the instance that NotificationReceiverNew later uses to start activities.
        // START_NOT_STICKY tells the system not to recreate the service after killing it.
        mInstance = this;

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
        // Clears the shared Config.isServiceBound flag, which NotificationService.onDestroy clears
        // as well.
        Config.isServiceBound = false;
    }

    public void stop() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
        // Passing true also removes the notification that was shown by startForeground.
        stopForeground(true);
    }

    public void initCustomNotification() {
        // Leaves any earlier foreground state first, so a repeated call starts again from a
        // non-foreground service.
        stopForeground(true);

        remoteContentViews = new RemoteViews(getPackageName(), R.layout.noti_layout_sec);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        /**
         * Notification channels are applicable only on API 26+
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every call.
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
                .setPriority(NotificationCompat.PRIORITY_MAX);
        // The notification passed to startForeground is built here, before the no-auto-cancel,
        // ongoing and chronometer settings below are applied. Those settings reach only the second
        // build, which notify posts under the same id.
        Notification notification = notificationBuilder.build();
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setUsesChronometer(true);


        startForeground(NOTIFICATION_ID, notification);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void cancelNotification() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION_ID);
    }

    public static class NotificationReceiverNew extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action chooses the activity to open, and FLAG_ACTIVITY_NEW_TASK is required
            // because the start comes from a service context. Each branch depends on
            // onStartCommand having already stored mInstance.
            String action = intent.getAction();

            // Actions other than the four Config constants match no case and do nothing.
            switch (action) {
                case Config.SERVER_VIP:

                    Intent serversIntent = new Intent(mInstance, ServersActivity.class);
                    serversIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.startActivity(serversIntent);


                    break;
                case Config.NETWORK_BOOSTER:
                    Intent boosterIntent = new Intent(mInstance, SignalBoosterActivity.class);
                    boosterIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.startActivity(boosterIntent);
                    break;
                case Config.NETWORK_PROTECTOR:

                    Intent protectorIntent = new Intent(mInstance, SecurityCheckActivity.class);
                    protectorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.startActivity(protectorIntent);
                    break;
                case Config.CHECK_IP:
                    Intent checkIpIntent = new Intent(mInstance, CheckIpActivity.class);
                    checkIpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mInstance.startActivity(checkIpIntent);
                    break;

            }
        }
    }


}
