package com.valtavo.masterspro.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtavo.masterspro.Config;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.databinding.ActivityNetworkBoosterBinding;
import com.valtavo.masterspro.utils.StoreSharePreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class NetworkBoosterActivity extends AppCompatActivity {

    private ActivityNetworkBoosterBinding binding;
    private final Calendar myCalendar = Calendar.getInstance();
    private String boostingTime;
    private int[] ran = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    private StoreSharePreference preference;

    private Activity activity;
    private String click_activity;
    ImageView back_btn;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_network_booster);

        preference = new StoreSharePreference(activity);
        // Flag is set while this screen is open and cleared again in onBackPressed and onPause.
        Config.CLICK_CHECK_BOOSTER = true;

        back_btn = findViewById(R.id.back_btn);
        title = findViewById(R.id.all_title);
        title.setText("Network Booster");

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.speedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click_activity = "SpeedTestActivity";
                try {
                    // finish() after the launch drops this screen from the back stack, so Back
                    // from the next screen does not return here.
                    startActivity(new Intent(activity, SpeedTestActivity.class));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.networkProtector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click_activity = "NetworkProtectorActivity";
                try {
                    startActivity(new Intent(activity, SecurityCheckActivity.class));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Show a boost value at most once per stored time window
        boostingTime = new SimpleDateFormat("yyDDDHHmm", Locale.US).format(myCalendar.getTime());
        // yyDDDHHmm packs year, day of the year, hour and minute into one 9-digit int (at most
        // 993662359, so it fits in an int) that grows across months and years. The value shows
        // only once the current stamp is past the stored one.
        if (Integer.parseInt(boostingTime) > preference.getInt(Config.boosterTime)) {
            // Picks an index across the whole table, so the shown boost is a whole percent from 2
            // to 12.
            int i = new Random().nextInt(ran.length);
            binding.valueBooster.setVisibility(View.VISIBLE);
            binding.valueBooster.setText(ran[i] + " %");
            // Adding 100 moves the HH digits forward by one. For example, 263521430 (2026, day
            // 352, 14:30) becomes 263521530, so the next value can show no sooner than one hour
            // later.
            preference.setInt(Config.boosterTime, Integer.parseInt(boostingTime) + 100);
        } else {
            binding.valueBooster.setVisibility(View.GONE);
        }
    }


    /*
        CLICK CHECK
     */

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after super so the flag goes false on every back press, as in onPause.
        Config.CLICK_CHECK_BOOSTER = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.CLICK_CHECK_BOOSTER = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
