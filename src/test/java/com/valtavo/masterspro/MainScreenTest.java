/*
 * Robolectric tests of MainActivity. setUp binds the app's services through AppHost and starts a
 * fresh activity. Each test then drives it by clicks and by moving the main looper's clock, and
 * checks texts, preferences, notifications, dialogs and the intents the app asked to start. Some
 * tests redirect the app through the system properties vpn.countries and vpn.trafficLimit, and
 * clear them in finally so later tests see the defaults. Time passes only through idle and
 * idleFor, because AppHost pauses Robolectric's frames.
 */
package com.valtavo.masterspro;

import static com.valtavo.masterspro.AppHost.assertStarted;
import static com.valtavo.masterspro.AppHost.idle;
import static com.valtavo.masterspro.AppHost.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.valtavo.masterspro.activities.AboutUs;
import com.valtavo.masterspro.activities.CheckIpActivity;
import com.valtavo.masterspro.activities.DetailActivity;
import com.valtavo.masterspro.activities.Faq;
import com.valtavo.masterspro.activities.IntroMainActivity;
import com.valtavo.masterspro.activities.MainActivity;
import com.valtavo.masterspro.activities.PurchasesActivity;
import com.valtavo.masterspro.activities.SecurityCheckActivity;
import com.valtavo.masterspro.activities.SignalBoosterActivity;
import com.valtavo.masterspro.utils.StoreSharePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Robolectric gives each test method a new application, so preferences, toasts and dialogs from
 * one test do not reach the next.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Started in setUp; tests that need to turn the lifecycle build their own activity through an
     * ActivityController instead.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs first so that frames are paused and both services are registered for binding before
        // any activity starts.
        AppHost.setUp();
        // A null intent starts the activity as a plain launch, with no extras.
        activity = AppHost.start(MainActivity.class, null);
    }

    private String text(int id) {
        return AppHost.text(activity, id);
    }

    /**
     * Turns the HH:MM:SS timer text into seconds, e.g. "01:01:05" gives 3600 + 60 + 5 = 3665; a
     * text with fewer than two colons throws.
     */
    private int timerSeconds() {
        String[] parts = text(R.id.tv_timer).split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    /**
     * The idle after the click lets the work that the click posted to the main looper run before
     * the test reads the screen.
     */
    private void tapConnect() {
        activity.findViewById(R.id.connect_btn).performClick();
        idle();
    }

    @Test
    public void connectButtonConnectsAndReportsTraffic() {
        assertEquals("00:00:00", text(R.id.tv_timer));
        tapConnect();
        assertEquals("Connected", text(R.id.connection_state));
        assertEquals("Secure", text(R.id.connection_status));
        // Read after connecting rather than assumed to be zero, because the idle in tapConnect has
        // already moved the clock by 50 ms.
        int seconds = timerSeconds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of looper time must add exactly two to the timer, so it ticks once per
        // second of the looper's clock.
        assertEquals(seconds + 2, timerSeconds());

        StoreSharePreference preference = new StoreSharePreference(activity);
        // Both speed figures must be stored within two seconds of connecting; a key never set
        // reads as "", which would fail here.
        assertNotEquals("", preference.getString("UploadSpeedLatest"));
        assertNotEquals("", preference.getString("DownloadSpeedLatest"));
        // Notification 2 is the one posted for the connection; NotificationsTest reads
        // notification 1 for the tool buttons.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
        assertEquals("VPN Connected", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void theClockCountsMinutesWithinTheHour() {
        tapConnect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3665));
        // 3665 seconds must read 01:01:05: one hour, then 3665 - 3600 = 65 seconds, which is one
        // minute within the hour and 5 seconds.
        assertEquals("01:01:05", text(R.id.tv_timer));
    }

    @Test
    public void connectingBeforeTheNotificationServiceIsBoundStillConnects() {
        Application app = activity.getApplication();
        // Makes bindService fail for NotificationConnectionService, so the activity built next
        // starts without that service.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, NotificationConnectionService.class));
        // A second activity is built because the one from setUp was started while the service
        // could still be bound.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.connect_btn).performClick();
        // Pausing and resuming after the click checks that the connection survives a lifecycle
        // turn while the service is still not bound.
        controller.pause().resume();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Connected", AppHost.text(controller.get(), R.id.connection_state));
    }

    @Test
    public void leavingTheScreenStopsItsClockAndReleasesTheServices() {
        // Builds its own activity to keep the controller that later pauses, stops and destroys it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.connect_btn).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.pause().stop().destroy();
        // The timer text is captured right after destroy; three more seconds of looper time must
        // leave it unchanged, so no tick outlives the screen.
        String shown = AppHost.text(main, R.id.tv_timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, AppHost.text(main, R.id.tv_timer));
        // Two unbound connections, one for each of the services that AppHost.setUp registered for
        // binding.
        assertEquals(2, shadowOf(main.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void connectWithoutAServerShowsTheErrorAndStaysDisconnected() throws Exception {
        // The test expects an empty file named by vpn.countries to leave the app with no server to
        // connect to.
        File empty = File.createTempFile("countries", ".txt");
        System.setProperty("vpn.countries", empty.getPath());
        try {
            tapConnect();
        } finally {
            System.clearProperty("vpn.countries");
            Files.delete(empty.toPath());
        }
        assertEquals("No server to connect to", ShadowToast.getTextOfLatestToast());
        // After the error toast the screen must still read Disconnected.
        assertEquals("Disconnected", text(R.id.connection_state));
    }

    @Test
    public void aLimitedPlanLogsItsTrafficFigures() {
        tapConnect();
        // With no limit set, ten connected seconds must log nothing under the
        // updateRemainingTraffic tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(ShadowLog.getLogsForTag("updateRemainingTraffic").isEmpty());
        // The limit is set in the middle of a session, so the test checks that later updates pick
        // it up without a reconnect.
        System.setProperty("vpn.trafficLimit", "1000000");
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        } finally {
            System.clearProperty("vpn.trafficLimit");
        }
        // get(1) is the second log line under the tag. 0.95 matches LocalFormatter.byteCounter on
        // the whole limit: 1000000 / (1024 * 1024) = 0.9537, shown with two decimals.
        assertEquals("updateRemainingTraffic_s: 0.95Mb", ShadowLog.getLogsForTag("updateRemainingTraffic").get(1).msg);
    }

    @Test
    public void theStartSwitchConnectsAtLaunch() {
        // commit writes synchronously, so the value is stored before the second activity starts;
        // the test expects "on" under "switch" in the "start" file to make a launch connect by
        // itself.
        activity.getSharedPreferences("start", 0).edit().putString("switch", "on").commit();
        MainActivity launched = AppHost.start(MainActivity.class, null);
        assertEquals("Connected", AppHost.text(launched, R.id.connection_state));
    }

    @Test
    public void disconnectAsksFirstThenShowsTheSession() {
        tapConnect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second tap while connected must open a confirm dialog instead of disconnecting at
        // once.
        tapConnect();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        idle();
        // Cancel must close the dialog and leave the session up.
        assertFalse(dialog.isShowing());
        assertEquals("Connected", text(R.id.connection_state));

        // The flag bitmap is taken before disconnecting, to compare with the bytes passed on to
        // DetailActivity.
        Bitmap flag = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.flag_image)).getDrawable()).getBitmap();
        tapConnect();
        // Read just before the disconnect, because DetailActivity must show this duration.
        int seconds = timerSeconds();
        ShadowDialog.getLatestDialog().findViewById(R.id.disconnect).performClick();
        idle();
        assertEquals("Disconnected", text(R.id.connection_state));
        assertEquals("00:00:00", text(R.id.tv_timer));

        // Disconnecting asks for DetailActivity. Its DetailImageLink extra must equal a fresh PNG
        // of the same bitmap; PNG is lossless, so the quality of 100 does not change the bytes.
        Intent intent = nextStarted();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        flag.compress(Bitmap.CompressFormat.PNG, 100, png);
        assertArrayEquals(png.toByteArray(), intent.getByteArrayExtra("DetailImageLink"));
        DetailActivity detail = AppHost.start(DetailActivity.class, intent);
        // United States is the country that a connect with no chosen server uses in these tests.
        assertEquals("You are connected to United States", AppHost.text(detail, R.id.flag_name_new));
        // A session of about two seconds shows as 0 hours and 0 minutes, plus the seconds counted
        // above.
        assertEquals("0", AppHost.text(detail, R.id.txt_h));
        assertEquals("0", AppHost.text(detail, R.id.txt_m));
        assertEquals(String.valueOf(seconds), AppHost.text(detail, R.id.txt_s));
        StoreSharePreference preference = new StoreSharePreference(activity);
        // DetailActivity must show the same speed strings that connecting stored in preferences.
        assertEquals(preference.getString("UploadSpeedLatest"), AppHost.text(detail, R.id.txt_upload_speed));
        assertEquals(preference.getString("DownloadSpeedLatest"), AppHost.text(detail, R.id.txt_download_speed));
    }

    @Test
    public void drawerEntriesDoWhatTheirLabelsSay() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        // Pairs of a header entry's id and the activity it must start; each of these entries also
        // closes the drawer.
        Object[][] screens = {
                {R.id.nav_check_ip, CheckIpActivity.class}, {R.id.nav_network_protector, SecurityCheckActivity.class},
                {R.id.nav_network_booster, SignalBoosterActivity.class}, {R.id.nav_select_purchase, PurchasesActivity.class},
                {R.id.nav_settings, AboutUs.class}, {R.id.nav_select_faq, Faq.class}};
        for (Object[] screen : screens) {
            // The drawer is reopened on each round because the entry tapped in the last round
            // closed it.
            openDrawer();
            header.findViewById((int) screen[0]).performClick();
            // drawFrames lets DrawerLayout's slide settle, so isDrawerOpen reflects the click.
            AppHost.drawFrames(activity);
            assertStarted((Class<?>) screen[1]);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        openDrawer();
        header.findViewById(R.id.nav_speed_test).performClick();
        AppHost.drawFrames(activity);
        // The speed test entry opens a web address and, unlike the screens above, leaves the
        // drawer open.
        assertEquals("https://www.speedtest.net/", nextStarted().getDataString());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The drawer is still open here, so the next entry is tapped without reopening it.
        header.findViewById(R.id.nav_rate_us).performClick();
        AppHost.drawFrames(activity);
        // The rate-us entry opens a web address and closes the drawer.
        assertEquals("https://t.me/example_contact", nextStarted().getDataString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        header.findViewById(R.id.nav_help_us).performClick();
        // The started intent wraps a SENDTO mail intent under EXTRA_INTENT, addressed to the
        // single support address.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"support@vpnapp.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // From here Robolectric refuses activities that no installed app handles, so the second
        // tap finds no mail app and must show the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        header.findViewById(R.id.nav_help_us).performClick();
        assertEquals("No mail app found!!!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the drawer with the toolbar toggle and lets the slide finish before checking that it
     * is open.
     */
    private void openDrawer() {
        activity.findViewById(R.id.toggle_menu).performClick();
        AppHost.drawFrames(activity);
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    /**
     * Launches as a user would: the intro's start button, then the MainActivity that it asked for.
     * Returns the dialog shown on that launch, or null.
     */
    private Dialog launchFromIntro() throws Exception {
        // Clearing the last dialog makes a launch that shows none return null rather than an older
        // dialog.
        ShadowDialog.reset();
        AppHost.start(IntroMainActivity.class, null).findViewById(R.id.btn_start).performClick();
        assertTrue(AppHost.startNext() instanceof MainActivity);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void everySecondLaunchAsksForARating() throws Exception {
        // Launches alternate: the first and third show no dialog, and the second and fourth show
        // the rating dialog.
        assertNull(launchFromIntro());
        Dialog dialog = launchFromIntro();
        dialog.findViewById(R.id.rate_later).performClick();
        // Later must close the dialog.
        assertFalse(dialog.isShowing());

        assertNull(launchFromIntro());
        // Rate now must open the app's store page, which is named by the package id.
        launchFromIntro().findViewById(R.id.rate_now).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.valtavo.masterspro", nextStarted().getDataString());
    }
}
