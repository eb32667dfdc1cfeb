/*
 * Looks up view_pager and btn_start under the root; an absent id leaves that field null, and a
 * view of the wrong class throws ClassCastException here.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valtavo.masterspro.R;

/**
 * Binds a view inflated from layout activity_intro_main.
 */
public class ActivityIntroMainBindingImpl extends ActivityIntroMainBinding {
    public ActivityIntroMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.view_pager),
                root.findViewById(R.id.btn_start));
    }
}
