package com.valtavo.masterspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.valtavo.masterspro.activities.MainActivity;
import com.valtavo.masterspro.utils.StoreSharePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        AppHost.bindServices();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int timerSeconds() {
        String[] parts = text(R.id.tv_timer).split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    private Notification notification(int id) {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private void connect() {
        activity.findViewById(R.id.connect_btn).performClick();
        idle();
    }

    @Test
    public void connectButtonConnectsAndReportsTraffic() {
        assertEquals("00:00:00", text(R.id.tv_timer));
        connect();
        assertEquals("Connected", text(R.id.connection_state));
        assertEquals("Secure", text(R.id.connection_status));
        int seconds = timerSeconds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(seconds + 2, timerSeconds());

        StoreSharePreference preference = new StoreSharePreference(activity);
        assertNotEquals("", preference.getString("UploadSpeedLatest"));
        assertNotEquals("", preference.getString("DownloadSpeedLatest"));
        assertEquals("VPN Connected", notification(2).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
