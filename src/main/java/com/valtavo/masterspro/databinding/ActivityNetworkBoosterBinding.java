/*
 * Holds one TextView and two Buttons of the network booster layout, each final after the
 * constructor. The two Button parameters are interchangeable to the compiler, so their order must
 * match ActivityNetworkBoosterBindingImpl.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The views of layout activity_network_booster that the code reads.
 */
public abstract class ActivityNetworkBoosterBinding extends StaticLayoutBinding {
    public final TextView valueBooster;
    public final Button speedTest;
    public final Button networkProtector;

    protected ActivityNetworkBoosterBinding(Object bindingComponent, View root, TextView valueBooster, Button speedTest, Button networkProtector) {
        super(bindingComponent, root);
        this.valueBooster = valueBooster;
        this.speedTest = speedTest;
        this.networkProtector = networkProtector;
    }
}
