/*
 * Load callback used by InterstitialManager.countAndLoad: it shows the ad on the stored activity
 * as soon as it loads, without storing it, and ignores load failures.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import j.n.b.i_2;

public final class ShowOnLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public ShowOnLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        i_2.e(interstitialAd, "interstitialAd");
        interstitialAd.show(this.activity);
        // Only logging is attached and no AdCallback is involved, so no caller learns when this ad
        // closes.
        interstitialAd.setFullScreenContentCallback(new LoggingCallback());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        i_2.e(loadAdError, "loadAdError");
    }
}
