/*
 * Holds the intro pager and start button, set once by the constructor and final; IntroMainActivity
 * sets the pager's adapter and the button's click handler through them.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

/**
 * The views of layout activity_intro_main that the code reads.
 */
public abstract class ActivityIntroMainBinding extends StaticLayoutBinding {
    public final ViewPager viewPager;
    public final Button btnStart;

    protected ActivityIntroMainBinding(Object bindingComponent, View root, ViewPager viewPager, Button btnStart) {
        super(bindingComponent, root);
        this.viewPager = viewPager;
        this.btnStart = btnStart;
    }
}
