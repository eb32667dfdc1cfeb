/*
 * Holds the back icon and title text of the network protect layout, final once set;
 * NetworkProtectActivity writes the title and a back click handler through them.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of layout activity_network_protect that the code reads.
 */
public abstract class ActivityNetworkProtectBinding extends StaticLayoutBinding {
    public final ImageView backBtn;
    public final TextView allTitle;

    protected ActivityNetworkProtectBinding(Object bindingComponent, View root, ImageView backBtn, TextView allTitle) {
        super(bindingComponent, root);
        this.backBtn = backBtn;
        this.allTitle = allTitle;
    }
}
