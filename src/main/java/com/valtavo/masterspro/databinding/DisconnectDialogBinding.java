/*
 * Holds the dialog's two buttons, final once set; both parameters are Buttons, so their order must
 * match DisconnectDialogBindingImpl, or each field points at the other button.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.Button;

/**
 * The views of layout disconnect_dialog that the code reads.
 */
public abstract class DisconnectDialogBinding extends StaticLayoutBinding {
    public final Button disconnect;
    public final Button dialogCancel;

    protected DisconnectDialogBinding(Object bindingComponent, View root, Button disconnect, Button dialogCancel) {
        super(bindingComponent, root);
        this.disconnect = disconnect;
        this.dialogCancel = dialogCancel;
    }
}
