/*
 * Forwards the end of a full-screen ad to an InterstitialManager.AdCallback: onComplete runs when
 * the ad is dismissed or fails to show, and the shared loader dialog is dismissed when the ad
 * appears or fails.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialManager.AdCallback callback;

    public FullScreenCallback(InterstitialManager.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        System.out.println("adfailed");
        InterstitialManager.dialogHelper.dismiss();
        this.callback.onComplete();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.callback.onComplete();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        System.out.println("adshowed");
        // onComplete is not called here; the caller waits for dismissal.
        InterstitialManager.dialogHelper.dismiss();
    }
}
