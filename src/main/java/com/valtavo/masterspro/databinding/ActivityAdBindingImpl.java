package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds a view inflated from layout activity_ad.
 */
public class ActivityAdBindingImpl extends ActivityAdBinding {
    public ActivityAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
