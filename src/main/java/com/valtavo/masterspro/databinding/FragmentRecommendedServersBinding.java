/*
 * Holds the list and animation views that the Impl subclass finds under one inflated root; the
 * StaticLayoutBinding parent tags that root and does nothing on bind, observe or invalidate.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout fragment_recommended_servers that the code reads.
 */
public abstract class FragmentRecommendedServersBinding extends StaticLayoutBinding {
    public final RecyclerView regionRecyclerView;
    public final RelativeLayout animationLayout;

    protected FragmentRecommendedServersBinding(Object bindingComponent, View root, RecyclerView regionRecyclerView, RelativeLayout animationLayout) {
        super(bindingComponent, root);
        this.regionRecyclerView = regionRecyclerView;
        this.animationLayout = animationLayout;
    }
}
