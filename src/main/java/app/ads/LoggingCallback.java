/*
 * Full-screen callback that only prints to standard output when an ad shows or fails to show;
 * dismissal does nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class LoggingCallback extends FullScreenContentCallback {
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        System.out.println("adfailed");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        System.out.println("adshowed");
    }
}
