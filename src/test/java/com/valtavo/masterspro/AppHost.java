package com.valtavo.masterspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The part of Android that Robolectric leaves to the tests: starting the app's services and handing
 * their binders to those who bind them, starting the activities that the app asks for, and running
 * the main looper.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Frames come only as the clock moves on, as on a device: Robolectric would otherwise move the
     * clock itself for as long as an animation asks for frames, and MainActivity's rings turn
     * without end.
     */
    public static void setUp() {
        ShadowChoreographer.setPaused(true);
        bindServices();
    }

    private static void bindServices() {
        bind(Robolectric.buildService(NotificationService.class).create().startCommand(0, 0).get());
        bind(Robolectric.buildService(NotificationConnectionService.class).create().startCommand(0, 0).get());
    }

    private static void bind(Service service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, service.getClass());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /**
     * Runs what the main looper has to do now and over the next few frames.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Draws the activity's window for a second of frames, as Android's renderer would: view
     * animations, and views that settle while drawing such as DrawerLayout, need it.
     */
    public static void drawFrames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            window.draw(canvas);
        }
    }

    /**
     * Runs the main looper until the condition holds, while other threads (the network) work.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    /**
     * Starts the activity that the intent names, as Android would.
     */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Starts the activity that the app asked for last.
     */
    public static Activity startNext() throws ClassNotFoundException {
        return start(nextStarted());
    }

    /**
     * Checks that the app asked for this activity last.
     */
    public static void assertStarted(Class<?> activity) {
        assertEquals(activity.getName(), nextStarted().getComponent().getClassName());
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
