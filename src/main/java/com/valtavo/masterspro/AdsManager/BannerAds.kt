/*
 * When the stored premium flag is false, creates a banner ad view, adds it to this layout,
 * attaches a listener and starts loading; otherwise the layout stays empty. The adaptive banner
 * size comes from the adSize getter, based on the full display width.
 */
package com.valtavo.masterspro.AdsManager

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.valtavo.masterspro.R
import app.core.base.data.local.prefs.AppUtils
import app.ads.AdViewListener

class BannerAds(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        if (!AppUtils.getBoolean("KEY_PREMIUM")) {
            val adview = AdView(
                context
            )
            // The cast requires an Activity context; inflating this view with any other Context
            // throws ClassCastException.
            val android_id = Settings.Secure.getString(
                (context as Activity).contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val adRequest =
                AdRequest.Builder().addTestDevice(android_id).build()
            // adSize has no backing field, so reading it here in init works even though it is
            // declared below.
            adview.setAdSize(adSize)
            adview.setAdUnitId(context.getString(R.string.admob_banner_id))

            addView(adview);
            adview.adListener = ( AdViewListener(adview))

            adview.loadAd(adRequest);
        }
    }

    private val adSize: AdSize
        get() {
            val display =
                (context as Activity).windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getRealMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels1 = outMetrics.widthPixels + 0

            // Real width in pixels divided by density gives dp, e.g. 1080 / 2.75 = 392.
            val adWidth = (adWidthPixels1 / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }

}
