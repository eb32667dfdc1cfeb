/*
 * Runs a download-then-upload speed test on one SpeedTestSocket and passes the results on to
 * ConnectedVPNInfoActivity. After a short intro animation reveals the test layout, the test button
 * starts SpeedTestTask, whose listener derives a ping from the first progress report, shows live
 * rates and, on completion, swings the gauge needle and starts UploadSppedTask. The upload
 * listener does the same for the upload, closes the socket and calls openResultActivity, which
 * forwards speedTestResultPojo. Rates pass through formatFileSizeS, which also sets the shared
 * angle field read by each needle animation; an error in either phase calls testFailed to restore
 * the button row.
 */
package com.valtavo.masterspro.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.example.internet_speed_testing.InternetSpeedBuilder;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.databinding.ActivitySpeedTestBinding;
import com.valtavo.masterspro.model.SpeedTestResultPojo;
import com.valtavo.masterspro.utils.SpeedTestHost;
import com.valtavo.masterspro.utils.StoreSharePreference;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SpeedTestActivity extends AppCompatActivity {

    private static final String TAG = "SpeedTestActivity";
    private ActivitySpeedTestBinding binding;
    private Activity activity;
    /**
     * Shared by both phases; each phase's listener is removed before the next phase starts or on
     * failure, so only one listener reacts at a time.
     */
    private SpeedTestSocket speedTestSocket;
    AnimatedVectorDrawable avd2;
    /**
     * Filled piecewise: ping at the first download progress, download and upload speed at each
     * completion; sent whole to the result screen.
     */
    private SpeedTestResultPojo speedTestResultPojo;
    private String downloadSpeed, uploadSpeed;
    private StoreSharePreference storeSharePreference;
    private String mDownloadSpeedOutput;
    private String mUnits;
    /**
     * Last needle rotation built by a completed phase, replayed by testCompleted.
     */
    private RotateAnimation animation;
    /**
     * Needle end angle in degrees, overwritten by every formatFileSizeS call through getAngle.
     */
    private float angle;
    public static boolean status;
    private SpeedTestHost speedTestHost;
    private InternetSpeedBuilder builder;
    AnimatedVectorDrawableCompat avd;
    private Animation anim_s;
    private String click_activity;
    /**
     * Makes the ping measurement happen once a run, on its first download progress callback only.
     */
    private boolean check = false;
    /**
     * Reset on each button press, so testCompleted replays the needle only once per run.
     */
    private boolean isTestFinish = false;

    TextView title;
    ImageView back_btn;
    private String pingTime;
    static int position;
    static int lastPosition;
    private HashSet<String> tempBlackList;
    private int i = 0;
    private boolean isVpnConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_test);


        back_btn = findViewById(R.id.back_btn);
        title = findViewById(R.id.all_title);
        title.setText("Speed Test");
        back_btn.setOnClickListener(view -> {
            onBackPressed();
        });

        builder = new InternetSpeedBuilder(this);
        speedTestSocket = new SpeedTestSocket();
        speedTestResultPojo = new SpeedTestResultPojo();

        binding.btnTest.setOnClickListener(v -> {
            // The ping label blinks until the first download progress report clears it.
            binding.tvPing.startAnimation(AnimationUtils.loadAnimation(SpeedTestActivity.this, R.anim.text_blink_anim));
            isTestFinish = false;
            // The button row stays hidden for the run and is shown again only by testFailed.
            binding.relTestBtn.setVisibility(View.GONE);
            binding.linSpeedCount.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            new SpeedTestTask().execute();

        });

        // After 200 ms greenSign scales in and, when the scale ends, gives way to speedTestLayout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity == null) {
                        activity = SpeedTestActivity.this;
                    }
                    anim_s = AnimationUtils.loadAnimation(activity, R.anim.scal);
                    binding.greenSign.setVisibility(View.VISIBLE);
                    binding.greenSign.startAnimation(anim_s);

                    anim_s.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            binding.greenSign.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            binding.greenSign.setVisibility(View.GONE);
                            binding.speedTestLayout.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } catch (Exception e) {
                    // If the intro animation cannot run, the test layout is shown at once so the
                    // screen still reaches its usable state.
                    e.printStackTrace();
                    if (anim_s != null) {
                        anim_s.cancel();
                    }
                    binding.greenSign.setVisibility(View.GONE);
                    binding.speedTestLayout.setVisibility(View.VISIBLE);
                }

            }
        }, 200);
        // At 1000 ms doneSign's animated vector is stopped if still running and restarted, so it
        // always plays from its first frame.
        new Handler().postDelayed(() -> {
            try {
                binding.doneSign.setVisibility(View.VISIBLE);
                Drawable drawable = binding.doneSign.getDrawable();
                if (drawable instanceof AnimatedVectorDrawableCompat) {
                    avd = (AnimatedVectorDrawableCompat) drawable;
                    if (avd.isRunning()) {
                        avd.stop();
                    }
                    avd.start();
                } else if (drawable instanceof AnimatedVectorDrawable) {
                    avd2 = (AnimatedVectorDrawable) drawable;
                    if (avd2.isRunning()) {
                        avd2.stop();
                    }
                    avd2.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, 1000);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        builder = null;
        // A test still running reports to no one once the screen is gone.
        speedTestSocket.clearListeners();
        // Also ends any transfer still in progress on the socket.
        speedTestSocket.forceStopTask();
        super.onDestroy();
    }



    /**
     * After 2500 ms, which outlasts the 1000 ms needle swing started just before, and unless the
     * activity is already finishing, sends speedTestResultPojo under key SpeedTestResult inside a
     * Bundle stored as extra BUNDLE, then closes this screen.
     */
    private void openResultActivity() {
        new Handler().postDelayed(() -> {
            // Not after the user has left the screen.
            if (isFinishing()) {
                return;
            }
            Intent intent = new Intent(SpeedTestActivity.this, ConnectedVPNInfoActivity.class);

            Bundle bundle = new Bundle();

            bundle.putSerializable("SpeedTestResult", speedTestResultPojo);
            intent.putExtra("BUNDLE", bundle);

            startActivity(intent);
            finish();
        }, 2500);
    }

    /**
     * Written on the background thread at task start and read on the UI thread at the first
     * download progress to derive the ping.
     */
    long startTime;

    /**
     * Registers the download listener and starts the download from doInBackground; callbacks are
     * not taken to be on the UI thread, so every view update is posted with runOnUiThread.
     */
    public class SpeedTestTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            // Taken just before the listener is added and the download requested; the ping is
            // measured from here.
            startTime = System.currentTimeMillis();
            //add a listener to wait for speedtest completion and progress
            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

                @Override
                public void onCompletion(SpeedTestReport report) {
                    //called when download/upload is finished
                    Log.d(TAG, "onCompletion: ");
                    Log.d(TAG, "onProgress Complete DOWNLOAD : " + report.getTransferRateBit());
                    Log.d(TAG, "onProgress Complete DOWNLOAD : " + report.getTransferRateOctet());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The bit rate goes through its string form into a double and is
                            // scaled by 1024 steps, so 5242880 gives 5.00; the call also sets
                            // angle for the rotation built below.
                            downloadSpeed = formatFileSizeS(Double.parseDouble(report.getTransferRateBit().toString()));
                            speedTestResultPojo.setDownloadSpeed(downloadSpeed);
                            double downloadSpeed = Double.parseDouble(report.getTransferRateBit().toString());

                            binding.downloadTime.setText(formatFileSizeS(downloadSpeed));
                            binding.tvDownload.clearAnimation();
                            // Removes the download listener before the upload starts on the same
                            // socket, so its onCompletion does not fire again and start a second
                            // upload.
                            speedTestSocket.clearListeners();
                            // Rotates the needle from 0 to angle about its centre over 1000 ms and
                            // keeps the end pose.
                            animation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setInterpolator(new AccelerateDecelerateInterpolator());
                            animation.setDuration(1000);
                            animation.setFillAfter(true);
                            formatFileSizeS(downloadSpeed);
                            binding.speedMeterSign.startAnimation(animation);
                            // The upload starts only from a completed download; a download error
                            // ends the run in testFailed instead.
                            new UploadSppedTask().execute();

                        }
                    });

                }

                @Override
                public void onProgress(float percent, SpeedTestReport report) {
                    //called to notify progress
                    Log.d(TAG, "onProgress DOWNLOAD : " + percent);
                    Log.d(TAG, "onProgress DOWNLOAD : " + report.getTransferRateBit());
                    Log.d(TAG, "onProgress DOWNLOAD : " + report.getTransferRateOctet());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // These steps repeat on every progress report, not only the first.
                            binding.tvPing.clearAnimation();
                            binding.progressBar.setVisibility(View.GONE);
                            binding.tvDownload.startAnimation(AnimationUtils.loadAnimation(SpeedTestActivity.this, R.anim.text_blink_anim));
                            binding.speedTestRunning.setVisibility(View.VISIBLE);

                            double downloadSpeed = Double.parseDouble(report.getTransferRateBit().toString());
                            formatFileSizeS(downloadSpeed);

                            binding.speedCount.setText(formatFileSizeS(downloadSpeed));
                            binding.speedTestRunning.setText("Download");

                            // Ping is elapsed ms while under one second, otherwise whole seconds.
                            // 350 ms gives "350 ms", 2700 ms gives "2 s", and 65000 ms gives
                            // "65 s".
                            if (!check) {
                                check = true;
                                long futureTime = System.currentTimeMillis();
                                // The interval spans everything from task start to the first
                                // progress report rather than a separate round-trip probe.
                                long differenceMillis = futureTime - startTime;
                                int seconds = (int) (differenceMillis / 1000);
                                if (seconds == 0) {
                                    pingTime = String.valueOf(differenceMillis);
                                    binding.pingTime.setText(pingTime);
                                    binding.pingTimeUnit.setText("ms");
                                    Log.d("SPEED_PING", "getDownloadSpeedTest: " + differenceMillis);
                                    speedTestResultPojo.setPing(pingTime + " ms");
                                } else {
                                    pingTime = String.valueOf(seconds);
                                    binding.pingTime.setText(pingTime);
                                    binding.pingTimeUnit.setText("s");
                                    Log.d("SPEED_PING", "getDownloadSpeedTest: " + seconds);
                                    speedTestResultPojo.setPing(pingTime + " s");
                                }
                            }
                        }
                    });

                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    //called when a download/upload error occur
                    Log.d(TAG, "onError: " + speedTestError);
                    runOnUiThread(() -> testFailed(errorMessage));
                }
            });
            speedTestSocket.startDownload("http://ipv4.ikoula.testdebit.info/1M.iso");

            return null;
        }
    }

    /**
     * Second phase, started from the download completion on the UI thread; it adds its own
     * listener to the same socket and uploads a payload of size 1000000.
     */
    public class UploadSppedTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            //add a listener to wait for speedtest completion and progress
            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

                @Override
                public void onCompletion(SpeedTestReport report) {
                    //called when download/upload is finished
                    Log.d(TAG, "onCompletion: ");
                    Log.d(TAG, "onProgress Complete UPLOAD : " + report.getTransferRateBit());
                    Log.d(TAG, "onProgress Complete UPLOAD : " + report.getTransferRateOctet());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Stored and shown as the scaled number string, with no unit.
                            uploadSpeed = formatFileSizeS(Double.parseDouble(report.getTransferRateBit().toString()));
                            speedTestResultPojo.setUploadSpeed(uploadSpeed);
                            binding.uploadTime.setText(uploadSpeed);
                            binding.speedCount.setText(uploadSpeed);
                            binding.tvUpload.clearAnimation();
                            speedTestSocket.clearListeners();
                            // Listener removal and closing end the socket's use on this screen
                            // before the result screen is scheduled.
                            speedTestSocket.closeSocket();
                            animation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setInterpolator(new AccelerateDecelerateInterpolator());
                            animation.setDuration(1000);
                            animation.setFillAfter(true);
                            formatFileSizeS(Double.parseDouble(uploadSpeed));
                            binding.speedMeterSign.startAnimation(animation);
                            openResultActivity();
                        }
                    });

                }

                @Override
                public void onProgress(float percent, SpeedTestReport report) {
                    //called to notify progress
                    Log.d(TAG, "onProgress: ");
                    Log.d(TAG, "onProgress UPLOAD : " + percent);
                    // Even this log call changes angle, since formatFileSizeS sets it.
                    Log.d(TAG, "onProgress UPLOAD : " + formatFileSizeS(Double.parseDouble(report.getTransferRateBit().toString())));
                    Log.d(TAG, "onProgress UPLOAD : " + report.getTransferRateOctet());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvUpload.startAnimation(AnimationUtils.loadAnimation(SpeedTestActivity.this, R.anim.text_blink_anim));
                            binding.speedTestRunning.setVisibility(View.VISIBLE);
                            binding.speedCount.setText(formatFileSizeS(Double.parseDouble(report.getTransferRateBit().toString())));
                            binding.speedTestRunning.setText("Upload");
                        }
                    });
                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    //called when a download/upload error occur
                    Log.d(TAG, "onError: ");
                    runOnUiThread(() -> testFailed(errorMessage));
                }
            });
            speedTestSocket.startUpload("http://ipv4.ikoula.testdebit.info/", 1000000);

            return null;
        }
    }

    /**
     * Returns only a unit suffix for a value scaled by 1024 steps: above 1 on the
     * 1024-to-the-fourth scale a single space, above 1 on the 1024-cubed scale " gb/s", otherwise
     * " mb/s". For 3000000000 the cubed value is about 2.79, giving " gb/s", which matches the
     * scale formatFileSizeS picks for the same input.
     */
    public static String formatFileSize(double size) {
        String hrSize = "";
        double g = (((size / 1024.0) / 1024.0) / 1024.0);
        double t = ((((size / 1024.0) / 1024.0) / 1024.0) / 1024.0);
        DecimalFormat dec = new DecimalFormat("0.00");

        if (t > 1) {
            hrSize = " ";
        } else if (g > 1) {
            hrSize = " gb/s";
        } else  {
            hrSize = " mb/s";
        }
        return hrSize;
    }


    /**
     * Scales a rate by steps of 1024 and formats it with two decimals and a point, without a unit,
     * in any locale, since getAngle and the upload step parse it back. 5242880 gives "5.00" and
     * 3000000000 gives "2.79". The string alone does not say which scale was used. Each call also
     * sets angle as a side effect.
     */
    public String formatFileSizeS(double size) {
        String hrSize = "";
        double m = ((size / 1024.0) / 1024.0);
        double g = (((size / 1024.0) / 1024.0) / 1024.0);
        double t = ((((size / 1024.0) / 1024.0) / 1024.0) / 1024.0);
        DecimalFormat dec = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        // Picks the largest scale above 1; any size up to 1073741824 uses the 1024-squared scale,
        // so 524288 gives 0.50 and 0 gives 0.00.
        if (t > 1) {
            hrSize = dec.format(t);
            getAngle(hrSize);
        } else if (g > 1) {
            hrSize = dec.format(g);
            getAngle(hrSize);
        } else {
            hrSize = dec.format(m);
            getAngle(hrSize);
        }
        return hrSize;
    }

    /**
     * Parses the formatted number and picks angle at random from a fixed list for its band: below
     * 1, then 1 to 5, 5 to 10, 10 to 20, 20 to 30, 30 to 50, 50 to 75 and above 75, each band
     * giving larger angles, up to 245. Bounds are exclusive, so exactly 1.00, 5.00, 10.00, 20.00,
     * 30.00, 50.00 or 75.00 leaves angle unchanged. For example 12.50 yields one of 94 to 125. The
     * band ignores the scale, so 2.79 on the 1024-cubed scale lands with 2.79 on the squared
     * scale.
     */
    private void getAngle(String hrSize) {
        if (Double.parseDouble(hrSize) < 1) {
            Random random = new Random();
            List<Integer> intList = Arrays.asList(3, 5, 7, 9, 11, 13, 15, 18, 20);
            angle = intList.get(random.nextInt(intList.size()));
        } else if (Double.parseDouble(hrSize) > 1 && Double.parseDouble(hrSize) < 5) {
            Random random = new Random();
            List<Integer> intList = Arrays.asList(32, 35, 37, 39, 42, 45, 48, 50);
            angle = intList.get(random.nextInt(intList.size()));
        } else if (Double.parseDouble(hrSize) > 5 && Double.parseDouble(hrSize) < 10) {
            Random random = new Random();
            List<Integer> intList = Arrays.asList(60, 62, 64, 66, 69, 72, 75, 78, 80);
            angle = intList.get(random.nextInt(intList.size()));
        } else if (Double.parseDouble(hrSize) > 10 && Double.parseDouble(hrSize) < 20) {
            Random random = new Random();
            List<Integer> intList = Arrays.asList(94, 96, 98, 99, 102, 105, 109, 120, 125);
            angle = intList.get(random.nextInt(intList.size()));
        } else if (Double.parseDouble(hrSize) > 20 && Double.parseDouble(hrSize) < 30) {
            Random random = new Random();
            List<Integer> intList = Arrays.asList(130, 135, 138, 140, 145, 150, 153, 155, 159);
            angle = intList.get(random.nextInt(intList.size()));
        } else if (Double.parseDouble(hrSize) > 30 && Double.parseDouble(hrSize) < 50) {
            Random random = new Random();
            List<Integer> intList = Arrays.asList(170, 172, 175, 178, 185, 190);
            angle = intList.get(random.nextInt(intList.size()));
        } else if (Double.parseDouble(hrSize) > 50 && Double.parseDouble(hrSize) < 75) {
            Random random = new Random();
            List<Integer> intList = Arrays.asList(195, 200, 205, 208, 215);
            angle = intList.get(random.nextInt(intList.size()));
        } else if (Double.parseDouble(hrSize) > 75) {
            Random random = new Random();
            List<Integer> intList = Arrays.asList(225, 228, 235, 240, 245);
            angle = intList.get(random.nextInt(intList.size()));
        }
    }

    /**
     * Ends a failed download or upload: the blinking and the progress bar stop, and the button row
     * comes back with the reason, so the test can be run again.
     */
    private void testFailed(String errorMessage) {
        // Drops the failing phase's listener so a retry starts with only its own listener on the
        // socket.
        speedTestSocket.clearListeners();
        // Cleared so the next run measures its ping again.
        check = false;
        binding.tvPing.clearAnimation();
        binding.tvDownload.clearAnimation();
        binding.tvUpload.clearAnimation();
        binding.progressBar.setVisibility(View.GONE);
        binding.relTestBtn.setVisibility(View.VISIBLE);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replays the last needle rotation once per run, guarded by isTestFinish, which the test
     * button resets; it needs animation to have been built by a completed phase.
     */
    private void testCompleted() {
        if (!isTestFinish) {
            isTestFinish = true;
            Log.d("SpeedTest", "onTotalProgress: 1");
            Log.d("spppppp", "run: " + angle);
            binding.speedMeterSign.startAnimation(animation);
        }
    }

}
