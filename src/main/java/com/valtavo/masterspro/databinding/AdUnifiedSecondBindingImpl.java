/*
 * Looks up no views; the constructor just hands the component and root to the base, which declares
 * no view fields.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds a view inflated from layout ad_unified_second.
 */
public class AdUnifiedSecondBindingImpl extends AdUnifiedSecondBinding {
    public AdUnifiedSecondBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
