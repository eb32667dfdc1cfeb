/*
 * Shows connection details handed over by the caller. onCreate reads the last stored upload and
 * download speeds from preferences, the hour, minute, second and country extras, and a flag image
 * sent as encoded bytes, then fills the views. getDownloadSpeed is a separate measurement path: it
 * starts a test download and, part way through, samples the device's total received and sent bytes
 * over one second to write live speeds into the same two text views that onCreate fills from
 * preferences.
 */
package com.valtavo.masterspro.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.TrafficStats;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.internet_speed_testing.InternetSpeedBuilder;
import com.example.internet_speed_testing.ProgressionModel;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.databinding.ActivityDetailBinding;
import com.valtavo.masterspro.utils.StoreSharePreference;

import java.util.Locale;

public class DetailActivity extends AppCompatActivity {

    private Activity activity;
    private ActivityDetailBinding binding;
    private String d_min;
    private String d_sec;
    private String d_hour;
    private String country_name;
    private String image_link;
    ImageView back_btn;
    TextView title;
    StoreSharePreference preference;
    private String upload_speed;
    private String downloadSpeed;
    private String mDownloadSpeedOutput;
    private String mUploadSpeedOutput;
    private String mUnits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
        preference = new StoreSharePreference(activity);
        image_link = preference.getString("CountryIconNew");
        back_btn = findViewById(R.id.back_btn);
        title = findViewById(R.id.all_title);
        title.setText("Detail");
        back_btn.setOnClickListener(v -> onBackPressed());
        // The speeds shown here are strings stored earlier, not a new measurement.
        upload_speed = preference.getString("UploadSpeedLatest");
        downloadSpeed = preference.getString("DownloadSpeedLatest");
        binding.txtUploadSpeed.setText(upload_speed);
        binding.txtDownloadSpeed.setText(downloadSpeed);
        d_min = getIntent().getStringExtra("DetailMiniuts");
        d_hour = getIntent().getStringExtra("DetailHour");
        d_sec = getIntent().getStringExtra("DetailSecond");
        country_name = getIntent().getStringExtra("DetailCountryName");
        // The extra holds encoded image bytes; BitmapFactory decodes them and returns null when
        // they don't form a valid image.
        byte[] byteArray = getIntent().getByteArrayExtra("DetailImageLink");
        Bitmap icon = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        binding.txtM.setText(d_min);
        binding.txtH.setText(d_hour);
        binding.txtS.setText(d_sec);
        binding.flagNameNew.setText("You are connected to " + country_name);
        // For the Best Choice entry no flag is loaded, so the flag view keeps its layout image;
        // any other name loads the decoded bitmap.
        if (!country_name.equals("Best Choice")) {
            Glide.with(activity).asBitmap().load(icon).into(binding.flagIcon);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // This Function is used to get download speed
    private void getDownloadSpeed() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InternetSpeedBuilder builder = new InternetSpeedBuilder(activity);
                    builder.setOnEventInternetSpeedListener(new InternetSpeedBuilder.OnEventInternetSpeedListener() {
                        @Override
                        public void onTotalProgress(int i, ProgressionModel progressionModel) {
                            // Sampling runs only while total progress is above 1 and below 3, so
                            // one window of the test download is measured rather than its start or
                            // end.
                            if (progressionModel.getProgressTotal() > 1 && progressionModel.getProgressTotal() < 3) {
                                // TrafficStats totals count all traffic on the device since boot,
                                // so the one-second difference below includes traffic from other
                                // apps too.
                                long rxBytesStart = TrafficStats.getTotalRxBytes();
                                long txBytesStart = TrafficStats.getTotalTxBytes();
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                long rxBytesEnd = TrafficStats.getTotalRxBytes();
                                long txBytesEnd = TrafficStats.getTotalTxBytes();
                                // These are the bytes moved during the one-second sleep, which
                                // equals bytes per second.
                                long rxBytes = rxBytesEnd - rxBytesStart;
                                long txBytes = txBytesEnd - txBytesStart;
                                final float downloadSpeed;
                                final float uploadSpeed;
                                // The unit is chosen from the download count alone, in decimal
                                // steps of 1000, and upload is divided by the same factor;
                                // 2,500,000 received bytes give 2.5 MB/s, and 800,000 sent bytes
                                // in that second show as 0.8 MB/s.
                                if (rxBytes >= 1000000000) {
                                    downloadSpeed = rxBytes / 1000000000f;
                                    uploadSpeed = txBytes / 1000000000f;
                                    mUnits = " GB/s";
                                } else if (rxBytes >= 1000000) {
                                    downloadSpeed = rxBytes / 1000000f;
                                    uploadSpeed = txBytes / 1000000f;
                                    mUnits = " MB/s";
                                } else {
                                    downloadSpeed = rxBytes / 1000f;
                                    uploadSpeed = txBytes / 1000f;
                                    mUnits = " KB/s";
                                }

                                // GB/s and MB/s values under 100 get one decimal; KB/s values and
                                // larger values are cut to whole numbers, so 350,000 bytes give
                                // 350 KB/s and 150.7 MB/s gives 150. The unit string already
                                // starts with a space, so the text has two spaces before the unit,
                                // and the decimal mark follows the device locale.
                                if (!mUnits.equals(" KB/s") && downloadSpeed < 100) {
                                    mDownloadSpeedOutput = String.format(Locale.getDefault(), "%.1f", downloadSpeed);
                                    mUploadSpeedOutput = String.format(Locale.getDefault(), "%.1f", uploadSpeed);
                                    binding.txtUploadSpeed.setText(mUploadSpeedOutput + " " + mUnits);
                                    binding.txtDownloadSpeed.setText(mDownloadSpeedOutput + " " + mUnits);
                                } else {
                                    mDownloadSpeedOutput = Integer.toString((int) downloadSpeed);
                                    mUploadSpeedOutput = Integer.toString((int) uploadSpeed);
                                    binding.txtUploadSpeed.setText(mUploadSpeedOutput + " " + mUnits);
                                    binding.txtDownloadSpeed.setText(mDownloadSpeedOutput + " " + mUnits);
                                }
                            }
                        }

                        // Per-direction progress is ignored; only the total progress callback
                        // triggers sampling.
                        @Override
                        public void onDownloadProgress(int i, ProgressionModel progressionModel) {

                        }

                        @Override
                        public void onUploadProgress(int i, ProgressionModel progressionModel) {

                        }
                    });
                    builder.start("http://ipv4.ikoula.testdebit.info/1M.iso", 0);

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
