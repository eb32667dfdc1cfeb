/*
 * Plays a simulated security scan: a scan line slides up and down over the Wi-Fi image while five
 * check rows are ticked one after another on timers, then a zoom animation hands off to
 * NetworkProtectActivity. One random draw sets how many times the scan line reverses. After
 * adjustment, the same draw becomes the multiplier for every tick delay, so all timers scale
 * together. The last tick stops the scan line and calls zoomAnimation, whose end starts the next
 * screen and finishes this one.
 */
package com.valtavo.masterspro.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import com.valtavo.masterspro.databinding.ActivitySecurityCheckBinding;
import com.valtavo.masterspro.utils.NetInfo;

import java.util.Random;

public class SecurityCheckActivity extends AppCompatActivity {

    private Activity activity;
    private ActivitySecurityCheckBinding binding;
    AnimatedVectorDrawable avd2;
    AnimatedVectorDrawableCompat avd;
    private int[] random = {0, 1, 2};
    private ObjectAnimator animation;
    private AnimationDrawable wifi_animation;
    /**
     * Random draw in 0..2, used first as the scan line's repeat count and then turned into the
     * delay multiplier for the tick timers.
     */
    private int check;
    ImageView back_btn;

    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_check);

        // Set true here and cleared only in onBackPressed. Leaving through zoomAnimation finishes
        // the activity without clearing it.
        Config.CLICK_CHECK_PROTECTOR = true;
        back_btn = findViewById(R.id.back_btn);
        title = findViewById(R.id.all_title);
        title.setText("Security Check");

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        check = new Random().nextInt(random.length);
        try {
                binding.wifiImg.setVisibility(View.VISIBLE);
                animation = ObjectAnimator.ofFloat(binding.scanLine, "translationY", -535);
                animation.setDuration(2000);
                animation.setRepeatCount(check);
                animation.setRepeatMode(ValueAnimator.REVERSE);
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                // The scan starts 500 ms after onCreate. If building the animator failed before it
                // was assigned, animation stays null and the scan is skipped in favor of
                // zoomAnimation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (animation != null) {
                            animation.start();
                        } else {
                            zoomAnimation();
                        }
                    }
                }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            NetInfo info = new NetInfo(this);
            binding.wifiSsid.setText(info.getWifiSSID());

            // Turns the draw 0, 1, 2 into multiplier 1, 2, 3. This sits after the SSID lookup in
            // the same try, so if that lookup throws, the raw draw is kept and a draw of 0 makes
            // every delay below zero.
            if (check == 0) {
                check = 1;
            } else {
                check++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tick delays grow with check: for multiplier 2 they fall at 2400, 3000, 3600, 4000 and
        // 4400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.checkingSslCertificate.setImageResource(R.drawable.sign_correct);
            }
        }, 1200 * check);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.checkingNetworkReading.setImageResource(R.drawable.sign_correct);
            }
        }, 1500 * check);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.realtimeProtection.setImageResource(R.drawable.sign_correct);
            }
        }, 1800 * check);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.smartLockEnable.setImageResource(R.drawable.sign_correct);
            }
        }, 2000 * check);

        // The final tick stops the scan if it is still running. With multiplier 3 (draw 2) the
        // scan would play four 2-second passes until 8500 ms, so it is cut at 6600 ms. With
        // multiplier 2 (draw 1) it would end at 4500 ms and is cut at 4400.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.checkingDns.setImageResource(R.drawable.sign_correct);
                    if (animation.isRunning()) {
                        animation.cancel();
                    }
                    zoomAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 2200 * check);
    }

    /*
        CLICK CHECK
     */

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Config.CLICK_CHECK_PROTECTOR = false;
    }


    /**
     * Zooms the green sign in, and when that ends, opens NetworkProtectActivity and finishes this
     * activity. If loading or starting the animation throws, it goes to that activity at once
     * instead.
     */
    private void zoomAnimation() {
        try {
            final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scal);
            if (animation.hasStarted()) {
                animation.cancel();
            }
            // The listener is attached after startAnimation but still gets onAnimationStart,
            // because a view animation begins on the next drawn frame rather than inside this
            // call.
            binding.greenSign.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.greenSign.setVisibility(View.VISIBLE);
                    binding.layoutSecurity.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startActivity(new Intent(activity, NetworkProtectActivity.class));
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // 1200 ms after the zoom begins, shows the done sign and starts its animated vector.
            // It handles both the support library's compat type and the platform type the drawable
            // may be.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.doneSign.setVisibility(View.VISIBLE);
                        Drawable drawable = binding.doneSign.getDrawable();
                        if (drawable instanceof AnimatedVectorDrawableCompat) {
                            avd = (AnimatedVectorDrawableCompat) drawable;
                            avd.start();
                            return;
                        } else if (drawable instanceof AnimatedVectorDrawable) {
                            avd2 = (AnimatedVectorDrawable) drawable;
                            avd2.start();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1200);

        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(activity, NetworkProtectActivity.class));
            finish();
        }

    }



}
