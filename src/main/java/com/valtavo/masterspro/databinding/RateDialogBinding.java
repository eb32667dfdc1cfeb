/*
 * Keeps the dialog's two buttons, which the Impl subclass finds, as final fields beside the root
 * that the StaticLayoutBinding parent tags.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.Button;

/**
 * The views of layout rate_dialog that the code reads.
 */
public abstract class RateDialogBinding extends StaticLayoutBinding {
    public final Button rateNow;
    public final Button rateLater;

    protected RateDialogBinding(Object bindingComponent, View root, Button rateNow, Button rateLater) {
        super(bindingComponent, root);
        this.rateNow = rateNow;
        this.rateLater = rateLater;
    }
}
