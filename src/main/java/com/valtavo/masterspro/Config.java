/*
 * Holds app-wide constants, such as preference keys, a broadcast action and subscription product
 * ids, together with mutable static flags shared between classes. It also has a helper that shows
 * the rating dialog. The flags are plain static fields, so they start from their initial values on
 * every process start. Anything that must outlive the process has to be saved elsewhere, for
 * example in preferences.
 */
package com.valtavo.masterspro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.valtavo.masterspro.databinding.RateDialogBinding;

public class Config {

    public static final String NETWORK_BOOSTER = "network_booster_new";
    public static final String NETWORK_PROTECTOR = "network_protector_new";
    public static final String SERVER_VIP = "server_vip_new";
    public static final String CHECK_IP = "check_ip_new";
    public static final String SPEED_TEST_AD_CLICK = "speed_test_ad_click";
    public static final String CHECK_IP_AD_CLICK = "check_ip_ad_click";
    public static final String CHECK_NOTIFICATION = "check_notification_new_latest";

    public static boolean isServiceBound = false;
    public static boolean SERVER_CLICKED = false;

    public static final String SharePreferenceVpnConnect = "SharePreferenceVpnConnect";
    public static final String ConnectionTime = "ConnectionTimeNewData";
    public static final String boosterTime = "BoosterTime";
    public static final String ACTION_BROADCAST_CONNECTIVITY_CHANGE = "CONNECTIVITY_CHANGE";

    public static boolean CLICK_CHECK_BOOSTER = false;
    public static boolean CLICK_CHECK_PROTECTOR = false;
    public static boolean CHECK_LOCATIONS = false;
    public static boolean CLICK_CHECK_CHECK_IP = false;
    public static boolean CLICK_CHECK_SERVER = false;
    public static boolean PER = false;
    public static String PACKAGE_NAME = null;
    /**
     * Static slot for one native ad, reachable from any class; the ad stays referenced until the
     * field is reassigned.
     */
    public static UnifiedNativeAd nativeAd  = null;
    public static boolean all_subscription = false;
    public static final String all_month_id = "all__month_id";
    public static final String all_yearly_id = "all__yearly_id";


    /**
     * Shows a rating dialog inflated from rate_dialog. "Later" only dismisses it, while "now"
     * dismisses it and opens the app's Play Store page built from the package name, for example
     * id=com.valtavo.masterspro. Any exception during inflation, binding or showing is printed and
     * swallowed, so no dialog appears.
     */
    public static void openRatingDialog(Activity activity) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final View view = activity.getLayoutInflater().inflate(R.layout.rate_dialog, null);

            builder.setView(view);
            // Not cancelable, so back presses and outside taps do nothing and the two buttons are
            // the only way to close it.
            builder.setCancelable(false);

            RateDialogBinding ratedialogBinding = DataBindingUtil.bind(view);

            final AlertDialog dialog = builder.create();
            // The window exists only after create(). A transparent background lets the layout's
            // own shape show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            ratedialogBinding.rateLater.setOnClickListener(v -> {
                dialog.dismiss();
            });

            ratedialogBinding.rateNow.setOnClickListener(v -> {
                dialog.dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            });

            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
