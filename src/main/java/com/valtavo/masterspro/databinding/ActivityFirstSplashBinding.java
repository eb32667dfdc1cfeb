package com.valtavo.masterspro.databinding;

import android.view.View;

/**
 * Layout activity_first_splash, whose views the code does not read.
 */
public abstract class ActivityFirstSplashBinding extends StaticLayoutBinding {
    protected ActivityFirstSplashBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
