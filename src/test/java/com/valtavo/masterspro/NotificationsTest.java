/*
 * Robolectric tests of the tool shortcuts in the app's notification and its broadcast receiver.
 * setUp starts and binds both services through AppHost, after which notification 1 exists. Each
 * test fires the shortcuts in turn and checks which activities the app asked to start.
 */
package com.valtavo.masterspro;

import static com.valtavo.masterspro.AppHost.assertStarted;
import static com.valtavo.masterspro.AppHost.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.valtavo.masterspro.activities.CheckIpActivity;
import com.valtavo.masterspro.activities.MainActivity;
import com.valtavo.masterspro.activities.SecurityCheckActivity;
import com.valtavo.masterspro.activities.ServersActivity;
import com.valtavo.masterspro.activities.SignalBoosterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void notificationButtonsOpenTheToolsOverMainActivity() {
        // Notification 1 is the one that carries the four tool buttons.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // Applying the RemoteViews inflates the notification's custom layout into real views, so
        // that its buttons can be clicked as they would be in the shade.
        View buttons = notification.contentView.apply(app, new FrameLayout(app));
        // Pairs of a button's id and the tool activity that it must open.
        Object[][] screens = {{R.id.vpn_server, ServersActivity.class}, {R.id.vpn_network_booster, SignalBoosterActivity.class},
                {R.id.vpn_network_protector, SecurityCheckActivity.class}, {R.id.vpn_check_ip, CheckIpActivity.class}};
        for (Object[] screen : screens) {
            buttons.findViewById((int) screen[0]).performClick();
            idle();
            assertStarted((Class<?>) screen[1]);
            // Each button must ask for MainActivity as well as the tool; the test's name expects
            // the tool to open over it.
            assertStarted(MainActivity.class);
        }
    }

    @Test
    public void receiverOpensTheToolsForItsActions() {
        // Pairs of the receiver's action strings and the tool activity that each must open.
        Object[][] screens = {{"server_vip_new", ServersActivity.class}, {"network_booster_new", SignalBoosterActivity.class},
                {"network_protector_new", SecurityCheckActivity.class}, {"check_ip_new", CheckIpActivity.class}};
        for (Object[] screen : screens) {
            // setClass sends the broadcast straight to the nested receiver, and the action string
            // picks the tool.
            app.sendBroadcast(new Intent((String) screen[0]).setClass(app, NotificationConnectionService.NotificationReceiverNew.class));
            idle();
            assertStarted((Class<?>) screen[1]);
        }
    }
}
