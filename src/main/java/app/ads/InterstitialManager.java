/*
 * Manages one interstitial ad through static fields shared by every caller. loadInterstitial
 * preloads an ad into interstitialAd, and showAdWithLoader then shows a loader dialog followed by
 * that ad. The caller's AdCallback runs when the ad closes or fails, or at once when no ad is
 * stored or the premium flag is set. countAndLoad works separately: it loads and shows a fresh ad
 * immediately on every second call.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valtavo.masterspro.R;

import app.ui.LoaderDialogHelper;

import app.util.AppUtils;

import f.b.c.g_2;

import j.n.b.i_2;

public final class InterstitialManager extends Activity {

    public static InterstitialManager instance;
    public static final InterstitialManager defaultInstance = new InterstitialManager();
    public static InterstitialAd interstitialAd;
    /**
     * Calls left before countAndLoad loads an ad; reset to 2 each time it fires.
     */
    public static Integer loadCountdown = 2;
    public static LoaderDialogHelper dialogHelper = LoaderDialogHelper.INSTANCE;

    /**
     * Returns the static instance, filling it from defaultInstance on first use.
     */
    public final InterstitialManager getInstance() {
        if (instance == null) {
            instance = defaultInstance;
        }
        return instance;
    }


    public final void countAndLoad(Activity parentactivity) {
        i_2.e(parentactivity, "parentactivity");
        // Premium users return before the countdown moves, so their calls are not counted.
        if (AppUtils.getBoolean("KEY_PREMIUM")) {
            return;
        }
        if (loadCountdown != null) {
            loadCountdown = loadCountdown - 1;
        }

        // Example: starting from 2, the first call leaves 1 and loads nothing; the second reaches
        // 0, resets to 2 and loads.
        if (loadCountdown != null && loadCountdown == 0) {
            loadCountdown = 2;
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(parentactivity, parentactivity.getString(R.string.admob_interstial_ad_id), request, new ShowOnLoadCallback(parentactivity));
        }

    }

    public final void showAdWithLoader(Activity parentactivity, InterstitialManager.AdCallback adsLoadListener) {
        i_2.e(parentactivity, "parentactivity");
        i_2.e(adsLoadListener, "adsLoadListener");
        // Build the transparent, non-cancelable loader dialog
        g_2.a builder = new g_2.a(parentactivity);
        LayoutInflater layoutInflater = parentactivity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.loader_dialog, null);
        builder.a.i = view;
        g_2 createdDialog = builder.a();
        LoaderDialogHelper.dialog = createdDialog;
        Window window = createdDialog.getWindow();
        // A color of 0 is fully transparent, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        LoaderDialogHelper.dialog.setCancelable(false);
        // The dialog is built even for premium users but is only shown otherwise.
        if (AppUtils.getBoolean("KEY_PREMIUM")) {
            adsLoadListener.onComplete();
        } else {
            if (LoaderDialogHelper.dialog != null) {
                Dialog loaderDialog = LoaderDialogHelper.dialog;
                if (!loaderDialog.isShowing()) {
                    loaderDialog = LoaderDialogHelper.dialog;
                    loaderDialog.show();
                }
            }
            if (interstitialAd != null) {
                InterstitialAd ad = interstitialAd;
                // Attached before show so that dismissal or a show failure reaches the listener
                // and dismisses the loader.
                ad.setFullScreenContentCallback(new FullScreenCallback(adsLoadListener));
                ad = interstitialAd;
                if (ad != null) {
                    ad.show(parentactivity);
                    return;
                }
            } else {
                // With no preloaded ad, dismiss the loader and complete at once so the caller is
                // not left waiting.
                dialogHelper.dismiss();
                adsLoadListener.onComplete();
            }

        }
    }

    public final void loadInterstitial(Activity parentactivity) {
        i_2.e(parentactivity, "parentactivity");
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(parentactivity, parentactivity.getString(R.string.admob_interstial_ad_id), request, new StoreOnLoadCallback());
    }

    public interface AdCallback {
        void onComplete();
    }

}
