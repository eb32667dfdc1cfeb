/*
 * Plays a timed check screen: a looping Wi-Fi frame animation runs while three status icons turn
 * to a tick one after another, then a scale animation and an animated tick play before the screen
 * opens NetworkBoosterActivity and finishes. onCreate draws a random multiplier that sets all
 * three tick delays, and the last tick stops the frame animation and calls zoomAnimation. The
 * frame animation itself is started from onWindowFocusChanged, which relies on onCreate having
 * already loaded it into wifi_animation. Config.CLICK_CHECK_BOOSTER is raised on creation and
 * lowered on back press.
 */
package com.valtavo.masterspro.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.valtavo.masterspro.Config;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.databinding.ActivitySignalBoosterBinding;
import com.valtavo.masterspro.utils.NetInfo;

import java.util.Random;

public class SignalBoosterActivity extends AppCompatActivity {

    private Activity activity;
    private ActivitySignalBoosterBinding binding;

    private AnimationDrawable wifi_animation;
    /**
     * Only the length is read, giving the three possible draws 0, 1 and 2.
     */
    private int[] random = {0, 1, 2};
    /**
     * Delay multiplier for the three ticks; after onCreate it is 1, 2 or 3.
     */
    private int check;
    TextView title;
    ImageView back_btn;
    Drawable drawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signal_booster);

        Config.CLICK_CHECK_BOOSTER=true;

        back_btn = findViewById(R.id.back_btn);
        title = findViewById(R.id.all_title);
        title.setText("Signal Booster");
        back_btn.setOnClickListener(view -> {
            onBackPressed();
        });

        check = new Random().nextInt(random.length);

        binding.animationWifi.setImageResource(R.drawable.animation_wifi);
        // The cast holds only while the resource is a frame animation; starting it is left to
        // onWindowFocusChanged.
        wifi_animation = (AnimationDrawable) binding.animationWifi.getDrawable();

        NetInfo ni = new NetInfo(this);
        binding.wifiSsid.setText(ni.getWifiSSID());


        // Maps the draw 0 to 1, 1 to 2 and 2 to 3, so each multiplier is equally likely and no
        // delay is zero; with 2 the ticks land at 2400, 3600 and 4400 ms.
        if (check == 0) {
            check = 1;
        } else {
            check = check + 1;
        }

        //each time checking status of component
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.checkingSslCertificate.setImageResource(R.drawable.sign_correct);
            }
        }, check * 1200);



        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.checkingNetworkReading.setImageResource(R.drawable.sign_correct);
            }
        }, check * 1800);

        // The last tick stops the looping frames and starts the closing animation, which leads on
        // to the next screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.realtimeProtection.setImageResource(R.drawable.sign_correct);

                if (wifi_animation.isRunning()) {
                    wifi_animation.stop();
                }
                zoomAnimation();
            }
        }, check * 2200);

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Config.CLICK_CHECK_BOOSTER=false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost.
        wifi_animation.start();
    }

    AnimatedVectorDrawableCompat avd;
    AnimatedVectorDrawable avd2;
    AnimatedVectorDrawable avd3;
    AnimatedVectorDrawableCompat avd1;

    /**
     * Scales greenSign in while hiding layoutSecurity, and 200 ms after the scale ends opens
     * NetworkBoosterActivity and finishes; separately, 1200 ms after the call it shows doneSign
     * and starts its animated vector with whichever drawable class it has. If loading or starting
     * the scale animation throws, it goes straight to the next screen.
     */
    private void zoomAnimation() {
        try {
            Animation anim_s = AnimationUtils.loadAnimation(activity, R.anim.scal);
            binding.greenSign.startAnimation(anim_s);
            anim_s.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.greenSign.setVisibility(View.VISIBLE);
                    binding.layoutSecurity.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(activity, NetworkBoosterActivity.class));
                            finish();
                        }
                    }, 200);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.doneSign.setVisibility(View.VISIBLE);
                    Drawable drawable = binding.doneSign.getDrawable();
                    // Either drawable class may come back from the view; any other type is shown
                    // without animating.
                    if (drawable instanceof AnimatedVectorDrawableCompat) {
                        avd = (AnimatedVectorDrawableCompat) drawable;
                        avd.start();
                    } else if (drawable instanceof AnimatedVectorDrawable) {
                        avd2 = (AnimatedVectorDrawable) drawable;
                        avd2.start();
                    }
                }
            }, 1200);

        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(activity,NetworkBoosterActivity.class));
            finish();
        }
    }
}
