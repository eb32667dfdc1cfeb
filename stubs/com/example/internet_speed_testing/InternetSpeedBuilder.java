/*
 * Stand-in for the internet speed testing library (not served by any registry here): start()
 * downloads the URL on a thread and reports its real progress on the activity's UI thread. The
 * test is the download alone, so its progress is also the total progress.
 */
package com.example.internet_speed_testing;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InternetSpeedBuilder {

    private final Activity activity;
    private OnEventInternetSpeedListener listener;

    public interface OnEventInternetSpeedListener {
        void onDownloadProgress(int percent, ProgressionModel progressModel);

        void onUploadProgress(int percent, ProgressionModel progressModel);

        void onTotalProgress(int percent, ProgressionModel progressModel);
    }

    public InternetSpeedBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setOnEventInternetSpeedListener(OnEventInternetSpeedListener listener) {
        this.listener = listener;
    }

    /**
     * readTimeout is in milliseconds, 0 waiting without end.
     */
    public void start(String url, int readTimeout) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setReadTimeout(readTimeout);
                long length = connection.getContentLengthLong();
                long read = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream()) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        read += n;
                        ProgressionModel model = new ProgressionModel(length > 0 ? 100f * read / length : 0);
                        activity.runOnUiThread(() -> {
                            listener.onDownloadProgress((int) model.getProgressTotal(), model);
                            listener.onTotalProgress((int) model.getProgressTotal(), model);
                        });
                    }
                }
            } catch (IOException e) {
                Log.e("InternetSpeedBuilder", "download of " + url + " failed", e);
            }
        }).start();
    }
}
