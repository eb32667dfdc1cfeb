/*
 * Load callback used by loadInterstitial: it keeps a loaded ad in
 * InterstitialManager.interstitialAd for a later showAdWithLoader call, and clears that field when
 * a load fails.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import j.n.b.i_2;

public final class StoreOnLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        i_2.e(loadAdError, "p0");
        // Clearing the field makes the next showAdWithLoader complete at once instead of showing
        // an older ad.
        InterstitialManager.interstitialAd = null;
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        i_2.e(ad, "p0");
        InterstitialManager.interstitialAd = ad;
        super.onAdLoaded(ad);
    }
}
