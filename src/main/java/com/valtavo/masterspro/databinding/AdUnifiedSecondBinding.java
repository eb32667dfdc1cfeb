package com.valtavo.masterspro.databinding;

import android.view.View;

/**
 * Layout ad_unified_second, whose views the code does not read.
 */
public abstract class AdUnifiedSecondBinding extends StaticLayoutBinding {
    protected AdUnifiedSecondBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
