/*
 * Looks up back_btn, monthly_vip and yearly_vip under the root in that order; an absent id stores
 * null, and a view of the wrong class throws ClassCastException.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_purchases.
 */
public class ActivityPurchasesBindingImpl extends ActivityPurchasesBinding {
    public ActivityPurchasesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.back_btn),
                root.findViewById(R.id.monthly_vip),
                root.findViewById(R.id.yearly_vip));
    }
}
