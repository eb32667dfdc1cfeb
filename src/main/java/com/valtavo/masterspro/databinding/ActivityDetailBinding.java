/*
 * Holds the flag image and six TextViews of the detail layout, set once and final. The TextView
 * parameters share a type, so their order must match the lookups in ActivityDetailBindingImpl, or
 * a field gets the wrong view.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of layout activity_detail that the code reads.
 */
public abstract class ActivityDetailBinding extends StaticLayoutBinding {
    public final ImageView flagIcon;
    public final TextView flagNameNew;
    public final TextView txtH;
    public final TextView txtM;
    public final TextView txtS;
    public final TextView txtDownloadSpeed;
    public final TextView txtUploadSpeed;

    /**
     * Arguments are stored unchecked, so nulls pass straight through.
     */
    protected ActivityDetailBinding(Object bindingComponent, View root, ImageView flagIcon, TextView flagNameNew, TextView txtH, TextView txtM, TextView txtS, TextView txtDownloadSpeed, TextView txtUploadSpeed) {
        super(bindingComponent, root);
        this.flagIcon = flagIcon;
        this.flagNameNew = flagNameNew;
        this.txtH = txtH;
        this.txtM = txtM;
        this.txtS = txtS;
        this.txtDownloadSpeed = txtDownloadSpeed;
        this.txtUploadSpeed = txtUploadSpeed;
    }
}
