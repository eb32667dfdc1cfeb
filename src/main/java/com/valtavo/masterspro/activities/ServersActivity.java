/*
 * Builds a two-tab server list screen: a ViewPager holds a free-server page and a recommended
 * page, and the TabLayout mirrors it. It also raises Config.CLICK_CHECK_SERVER while the screen is
 * shown and lowers it on back or pause.
 */
package com.valtavo.masterspro.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtavo.masterspro.Config;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.adapterWrappers.TabAdapter;
import com.valtavo.masterspro.fragments.FragmentFree;
import com.valtavo.masterspro.fragments.RecommendedServersFragment;

public class ServersActivity extends AppCompatActivity {

    private TabLayout serverTab;
    private ViewPager viewPager;
    private TabAdapter adapter;
    ImageView back_btn;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);

        // Cleared again in both onBackPressed and onPause. A back press clears it twice, since
        // onPause follows, which has no further effect.
        Config.CLICK_CHECK_SERVER = true;
        viewPager = findViewById(R.id.viewPager);
        adapter = new TabAdapter(getSupportFragmentManager());
        back_btn = findViewById(R.id.back_btn);
        title = findViewById(R.id.all_title);
        serverTab = findViewById(R.id.tab_server);
        title.setText("Servers");
        back_btn.setOnClickListener(view -> onBackPressed());

        // The order of the addFragment calls sets the page order, so Free Server is the first tab.
        adapter.addFragment(new FragmentFree(), "Free Server");
        adapter.addFragment(new RecommendedServersFragment(), "Recommended");
        viewPager.setAdapter(adapter);
        // Creates the tabs from the adapter set just above, labelled with its page titles.
        serverTab.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Config.CLICK_CHECK_SERVER = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.CLICK_CHECK_SERVER = false;
    }
}
