/*
 * Robolectric tests that drive the app's tool screens: the IP check, the speed test, the security
 * check, the signal booster, the plans, About, FAQ and the intro. Each test starts an activity
 * through AppHost and clicks its views. It then waits, or draws frames, until the result shows,
 * and checks texts, drawable ids, toasts, the clipboard and the intent the screen starts. Where a
 * screen hands its result on, the started intent is fed to the next activity to check what that
 * one shows: speed test to ConnectedVPNInfoActivity, security check to NetworkProtectActivity,
 * signal booster to NetworkBoosterActivity.
 */
package com.valtavo.masterspro;

import static com.valtavo.masterspro.AppHost.assertStarted;
import static com.valtavo.masterspro.AppHost.idle;
import static com.valtavo.masterspro.AppHost.nextStarted;
import static com.valtavo.masterspro.AppHost.text;
import static com.valtavo.masterspro.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtavo.masterspro.activities.AboutUs;
import com.valtavo.masterspro.activities.CheckIpActivity;
import com.valtavo.masterspro.activities.ConnectedVPNInfoActivity;
import com.valtavo.masterspro.activities.Faq;
import com.valtavo.masterspro.activities.IntroMainActivity;
import com.valtavo.masterspro.activities.MainActivity;
import com.valtavo.masterspro.activities.NetworkBoosterActivity;
import com.valtavo.masterspro.activities.NetworkProtectActivity;
import com.valtavo.masterspro.activities.PurchasesActivity;
import com.valtavo.masterspro.activities.SecurityCheckActivity;
import com.valtavo.masterspro.activities.SignalBoosterActivity;
import com.valtavo.masterspro.activities.SpeedTestActivity;
import com.valtavo.masterspro.utils.StoreSharePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * shadowOf(app) exposes the queue of started activities that nextScreenOf peeks at.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    /**
     * Returns the R.drawable id that Robolectric recorded for the ImageView's drawable, so tests
     * compare images by resource id.
     */
    private static int imageOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Lets the screen's timed steps and animations run until it opens the next one.
     */
    private Intent nextScreenOf(Activity activity) throws InterruptedException {
        // Runs at most 15 rounds of AppHost.drawFrames and stops as soon as a start is queued;
        // peeking leaves that start in the queue.
        for (int second = 0; second < 15 && shadowOf(app).peekNextStartedActivity() == null; second++) {
            AppHost.drawFrames(activity);
        }
        // A screen that moves on must also finish itself.
        assertTrue(activity.isFinishing());
        return nextStarted();
    }

    /**
     * Counts live Volley dispatcher threads; a refresh that built a second request queue would
     * start more and raise the count.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void checkIpShowsWhereTheAddressIsAndCopiesIt() throws Exception {
        // The try closes hosts after the test; hosts.ipRequests counts the IP requests it
        // received.
        try (LocalHosts hosts = new LocalHosts()) {
            CheckIpActivity activity = AppHost.start(CheckIpActivity.class, null);
            // The spinner going away means the answer has been applied to the views.
            waitFor(() -> activity.findViewById(R.id.progress_ip).getVisibility() == View.GONE);
            String[] shown = {"France", "Paris", "Ile-de-France", "48.8566", "2.3522", "Ipv4", "N/A", "203.0.113.7", "Example ISP"};
            int[] ids = {R.id.txt_country, R.id.txt_city, R.id.txt_region, R.id.txt_latitude, R.id.txt_longitude,
                    R.id.txt_type, R.id.txt_continent, R.id.count_ip_address, R.id.txt_isp};
            for (int i = 0; i < ids.length; i++) {
                assertEquals(shown[i], text(activity, ids[i]));
            }
            // The flag for France is checked by its resource id, fraaaa.
            assertEquals(R.drawable.fraaaa, imageOf(activity, R.id.img_flag));

            activity.findViewById(R.id.copy_btn).performClick();
            assertEquals("203.0.113.7", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
            assertEquals("Ip Copied", ShadowToast.getTextOfLatestToast());
            activity.findViewById(R.id.btn_map).performClick();
            // In the map URI, latitude and longitude come first, then the query repeats them with
            // the comma encoded as %2C and the ISP label with its space as %20, at zoom 16.
            assertEquals("geo:48.8566,2.3522?q=48.8566%2C2.3522(Example%20ISP)&z=16", nextStarted().getDataString());
            // Counted before the refresh and compared after the second request (load plus refresh)
            // has arrived.
            long threads = volleyThreads();
            activity.findViewById(R.id.back_refresh).performClick();
            waitFor(() -> hosts.ipRequests.get() == 2);
            assertEquals(threads, volleyThreads());
        }
    }

    @Test
    public void checkIpHidesTheSpinnerWhenNoServerAnswers() throws Exception {
        // No LocalHosts is open here, unlike the test above, and the test expects the request to
        // fail.
        CheckIpActivity activity = AppHost.start(CheckIpActivity.class, null);
        // Waits for the error log under tag "TAG", then expects the spinner hidden and a toast
        // shown.
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.startsWith("Error :")));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_ip).getVisibility());
        assertEquals("No answer, try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speedTestMeasuresAndShowsTheResult() throws Exception {
        // Runs under a locale whose decimal separator is a comma (1,5 rather than 1.5). The
        // finally block restores the default so other tests keep theirs.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try (LocalHosts hosts = new LocalHosts()) {
            SpeedTestActivity activity = AppHost.start(SpeedTestActivity.class, null);
            activity.findViewById(R.id.btn_test).performClick();
            // The test runs off the main thread, so this first waits for a start to be queued
            // before nextScreenOf checks that the screen finished.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent result = nextScreenOf(activity);
            // Value and unit are joined with a space, the form the info screen must show.
            String ping = text(activity, R.id.ping_time) + " " + text(activity, R.id.ping_time_unit);
            ConnectedVPNInfoActivity info = AppHost.start(ConnectedVPNInfoActivity.class, result);
            // The info screen must repeat the speed test's texts, adding " Mbps" to the speeds.
            assertEquals("Excellent", text(info, R.id.tv_speed_test));
            assertEquals(text(activity, R.id.download_time) + " Mbps", text(info, R.id.tv_download_speed));
            assertEquals(text(activity, R.id.upload_time) + " Mbps", text(info, R.id.tv_upload_speed));
            assertEquals(ping, text(info, R.id.tv_ping));
            assertEquals("Risky", text(info, R.id.tv_security_level));
            assertEquals("Disconnected", text(info, R.id.tv_is_trusted_vpn));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void speedTestCanBeRunAgainWhenNoServerAnswers() throws Exception {
        SpeedTestActivity activity = AppHost.start(SpeedTestActivity.class, null);
        activity.findViewById(R.id.btn_test).performClick();
        // The test button coming back marks the end of the failed run, which must leave the
        // progress bar hidden and exactly one toast.
        waitFor(() -> activity.findViewById(R.id.rel_test_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void securityCheckTicksEachItemThenShowsTheResult() throws Exception {
        SecurityCheckActivity activity = AppHost.start(SecurityCheckActivity.class, null);
        // Draws frames until the screen moves on, by which time each of the five items must show
        // sign_correct.
        Intent result = nextScreenOf(activity);
        for (int id : new int[]{R.id.checking_ssl_certificate, R.id.checking_network_reading, R.id.realtime_protection,
                R.id.smart_lock_enable, R.id.checking_dns}) {
            assertEquals(R.drawable.sign_correct, imageOf(activity, id));
        }
        // The result intent opens the protector screen, whose back button must finish it.
        NetworkProtectActivity protect = AppHost.start(NetworkProtectActivity.class, result);
        assertEquals("Network Protector", text(protect, R.id.all_title));
        protect.findViewById(R.id.back_btn).performClick();
        assertTrue(protect.isFinishing());
    }

    @Test
    public void signalBoosterBoostsOncePerHour() throws Exception {
        SignalBoosterActivity activity = AppHost.start(SignalBoosterActivity.class, null);
        Intent result = nextScreenOf(activity);
        for (int id : new int[]{R.id.checking_ssl_certificate, R.id.checking_network_reading, R.id.realtime_protection}) {
            assertEquals(R.drawable.sign_correct, imageOf(activity, id));
        }
        NetworkBoosterActivity booster = AppHost.start(NetworkBoosterActivity.class, result);
        TextView boost = booster.findViewById(R.id.value_booster);
        assertEquals(View.VISIBLE, boost.getVisibility());
        // The value reads like "7 %"; removing " %" leaves the number, which must lie from 2 to
        // 12.
        int percent = Integer.parseInt(boost.getText().toString().replace(" %", ""));
        assertTrue(percent >= 2 && percent <= 12);
        // A second start in the same run, with no intent, must hide the value, because a boost is
        // shown once per hour.
        NetworkBoosterActivity again = AppHost.start(NetworkBoosterActivity.class, null);
        assertEquals(View.GONE, again.findViewById(R.id.value_booster).getVisibility());

        // Either instance's buttons open the next tool and finish their own screen.
        again.findViewById(R.id.speed_test).performClick();
        assertStarted(SpeedTestActivity.class);
        booster.findViewById(R.id.network_protector).performClick();
        assertStarted(SecurityCheckActivity.class);
        assertTrue(again.isFinishing() && booster.isFinishing());
    }

    @Test
    public void aBoostShownLateLastMonthDoesNotHideThisMonthsBoost() {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        // yyDDDHHmm gives two-digit year, day of year, hour and minute; its largest value is
        // 993662359, so it fits in an int. Locale.US keeps the digits ASCII for parseInt.
        int shown = Integer.parseInt(new SimpleDateFormat("yyDDDHHmm", Locale.US).format(lastMonth.getTime()));
        // Adding 100 raises the HHmm part by one hour, for example 1405 to 1505. This stores a
        // boost shown an hour after now on last month's last day.
        new StoreSharePreference(app).setInt("BoosterTime", shown + 100);
        NetworkBoosterActivity booster = AppHost.start(NetworkBoosterActivity.class, null);
        assertEquals(View.VISIBLE, booster.findViewById(R.id.value_booster).getVisibility());
    }

    @Test
    public void purchasesOfferPlansThatStayUnpaid() {
        PurchasesActivity activity = AppHost.start(PurchasesActivity.class, null);
        assertEquals("Choose a plan", text(activity, R.id.all_title));
        activity.findViewById(R.id.monthly_vip).performClick();
        activity.findViewById(R.id.yearly_vip).performClick();
        // idle lets any posted work run before the test checks that no screen and no purchase flow
        // was started.
        idle();
        assertNull(nextStarted());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Neither plan click may switch the subscription flag on.
        assertTrue(!Config.all_subscription);
    }

    @Test
    public void aboutAndFaqShowTheirTitlesAndGoBack() {
        Activity about = AppHost.start(AboutUs.class, null);
        Activity faq = AppHost.start(Faq.class, null);
        assertEquals("About Us", text(about, R.id.all_title));
        assertEquals("FAQ", text(faq, R.id.all_title));
        about.findViewById(R.id.back_btn).performClick();
        faq.findViewById(R.id.back_btn).performClick();
        assertTrue(about.isFinishing() && faq.isFinishing());
    }

    @Test
    public void introShowsFourSlidesAndOpensMainActivity() {
        IntroMainActivity activity = AppHost.start(IntroMainActivity.class, null);
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.view_pager);
        String[] slides = {"Secure every connection", "Pick a server in any country", "Check your IP and speed", "Boost and protect your network"};
        assertEquals(slides.length, pager.getAdapter().getCount());
        for (int i = 0; i < slides.length; i++) {
            // Selects each page without scrolling; idle then lets the adapter attach the page's
            // fragment.
            pager.setCurrentItem(i, false);
            idle();
            // Looks the fragment up by the tag FragmentPagerAdapter gives it, "android:switcher:"
            // plus pager id and position; the slide's root view is its TextView.
            View slide = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).requireView();
            assertEquals(slides[i], ((TextView) slide).getText().toString());
        }
        activity.findViewById(R.id.btn_start).performClick();
        assertStarted(MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
