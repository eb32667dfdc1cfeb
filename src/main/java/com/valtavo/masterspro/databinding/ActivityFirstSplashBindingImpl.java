/*
 * Reads no child views: the constructor only passes the component and root up, since the base
 * declares no view fields.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds a view inflated from layout activity_first_splash.
 */
public class ActivityFirstSplashBindingImpl extends ActivityFirstSplashBinding {
    public ActivityFirstSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
