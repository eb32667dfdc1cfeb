/*
 * Finds the rate-now and rate-later buttons by id under the inflated root and passes them up; an
 * id the root lacks leaves that field null.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout rate_dialog.
 */
public class RateDialogBindingImpl extends RateDialogBinding {
    public RateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.rate_now),
                root.findViewById(R.id.rate_later));
    }
}
