package com.valtavo.masterspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The part of Android that Robolectric leaves to the test: starting the app's services and handing
 * their binders to those who bind them.
 */
public final class AppHost {

    private AppHost() {
    }

    public static void bindServices() {
        bind(Robolectric.buildService(NotificationService.class).create().startCommand(0, 0).get());
        bind(Robolectric.buildService(NotificationConnectionService.class).create().startCommand(0, 0).get());
    }

    private static void bind(Service service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, service.getClass());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }
}
