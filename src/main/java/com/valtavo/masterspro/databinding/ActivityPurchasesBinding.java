/*
 * Holds the back icon and two plan buttons of the purchases layout, each final after construction.
 * The two Button parameters can be swapped without a compile error, so their order must match
 * ActivityPurchasesBindingImpl.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * The views of layout activity_purchases that the code reads.
 */
public abstract class ActivityPurchasesBinding extends StaticLayoutBinding {
    public final ImageView backBtn;
    public final Button monthlyVip;
    public final Button yearlyVip;

    protected ActivityPurchasesBinding(Object bindingComponent, View root, ImageView backBtn, Button monthlyVip, Button yearlyVip) {
        super(bindingComponent, root);
        this.backBtn = backBtn;
        this.monthlyVip = monthlyVip;
        this.yearlyVip = yearlyVip;
    }
}
