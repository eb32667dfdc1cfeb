/*
 * Finds disconnect and then dialog_cancel under the root, matching the base constructor's order;
 * an absent id stores null, and a view that is not a Button throws ClassCastException.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout disconnect_dialog.
 */
public class DisconnectDialogBindingImpl extends DisconnectDialogBinding {
    public DisconnectDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.disconnect),
                root.findViewById(R.id.dialog_cancel));
    }
}
