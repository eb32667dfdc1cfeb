/*
 * Shows intro pages from an AutoScrollPagerAdapter and leaves for MainActivity when the start
 * button is clicked. Creation stores a flag, wires the pager and the button, and then waits for
 * the click.
 */
package com.valtavo.masterspro.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtavo.masterspro.R;
import com.valtavo.masterspro.adapterWrappers.AutoScrollPagerAdapter;
import com.valtavo.masterspro.databinding.ActivityIntroMainBinding;
import com.valtavo.masterspro.utils.StoreSharePreference;

/**
 * The launcher: the intro slides and the way into MainActivity, which counts this launch for its
 * rating dialog.
 */
public class IntroMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIntroMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_intro_main);
        // The flag is written as true on every creation, not only the first, and before the user
        // does anything.
        new StoreSharePreference(this).setBoolean("OpenSplashScreen", true);
        binding.viewPager.setAdapter(new AutoScrollPagerAdapter(getSupportFragmentManager()));
        binding.btnStart.setOnClickListener(view -> {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the intro from the back stack, so Back from MainActivity does not
            // come back here.
            finish();
        });
    }
}
