package com.valtavo.masterspro.databinding;

import android.view.View;

/**
 * Layout activity_ad, whose views the code does not read.
 */
public abstract class ActivityAdBinding extends StaticLayoutBinding {
    protected ActivityAdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
