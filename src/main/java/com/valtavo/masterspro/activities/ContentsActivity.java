/*
 * Abstract base screen for a VPN home view. It binds the layout with ButterKnife, routes drawer
 * items and shortcut cards to other screens, and leaves login, connect, disconnect and the
 * connection and server queries to a subclass through abstract methods. A connect tap first asks
 * the subclass whether a tunnel is up. If none is up, it starts the ring animation, binds a
 * notification service and calls connectToVpn; otherwise it shows a disconnect dialog. updateUI
 * reads the SDK's VPN state and drives the icons, status texts, notification and count-up clock,
 * and a runnable repeats it every ten seconds while the screen is resumed. Clock state is shared
 * through the "pref" file and the "AdCounts" key.
 */
package com.valtavo.masterspro.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.sdk.UnifiedSdkProtocol;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtavo.masterspro.Config;
import com.valtavo.masterspro.NotificationConnectionService;
import com.valtavo.masterspro.NotificationService;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.databinding.DisconnectDialogBinding;
import com.valtavo.masterspro.utils.LocalFormatter;
import com.valtavo.masterspro.utils.StoreSharePreference;

import java.io.ByteArrayOutputStream;

import pl.droidsonroids.gif.GifImageView;

public abstract class ContentsActivity extends AppCompatActivity implements View.OnClickListener {
    protected static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Bound to the main looper, so the polling runnable posted on it runs on the UI thread
     * whichever thread starts it.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Same object as this, set in onCreate; used as the Context for intents, dialogs, resources
     * and preference files.
     */
    private Activity activity;
    /**
     * Notification builder created in createNotification once NotificationConnectionService is
     * bound; it stays null until then, which updateTrafficStats checks before use.
     */
    private NotificationCompat.Builder builder;
    /**
     * One ID is shared by startForeground, notify and cancel, so each call replaces or removes the
     * same notification.
     */
    private static final int NOTIFICATION_ID = 2;
    public static final String NOTIFICATION_CHANNEL_ID = "notification_connection_service_channel";
    /**
     * Gate so the CONNECTED branch of loadIcon resets the notification chronometer only once per
     * connection; the disconnect button sets it back to true.
     */
    boolean vpn_toast_check = true;
    /**
     * preferencesNew is the "pref" file, assigned in onStart and read later by updateUI and the
     * disconnect dialog; open_start is the "start" file whose "switch" value triggers auto-connect
     * in onCreate.
     */
    private SharedPreferences preferencesNew, open_start;
    /**
     * Assigned only in createNotification. Every call on it sits inside a try block, so an earlier
     * call is caught and logged.
     */
    private NotificationManager nm;
    /**
     * Saved as "timerRunning" by onStop and onDestroy. onStart restarts the clock when it reads
     * true, and only the disconnect button sets it false.
     */
    private boolean mTimerRunning;
    /**
     * This view and the following annotated views are injected by ButterKnife.bind in onCreate and
     * are null before that call.
     */
    @BindView(R.id.flag_name)
    TextView flagName;
    @BindView(R.id.connect_btn)
    ImageView connectBtnImageView;
    @BindView(R.id.vpn_location)
    RelativeLayout vpn_location;
    @BindView(R.id.free_server)
    TextView free_server;
    @BindView(R.id.speed_test)
    LinearLayout speed_test;
    @BindView(R.id.check_ip)
    LinearLayout check_ip;
    @BindView(R.id.network_booster)
    LinearLayout network_booster;
    @BindView(R.id.network_protector)
    LinearLayout network_protector;
    @BindView(R.id.action_glob)
    ImageView action_glob;
    @BindView(R.id.action_purchase)
    ImageView action_purchase;
    @BindView(R.id.flag_image)
    ImageView imgFlag;
    @BindView(R.id.serverConnect)
    ImageView serverConnect;
    @BindView(R.id.tImage)
    ImageView tImageView;
    @BindView(R.id.rotate_bee)
    GifImageView rotate_bee;
    @BindView(R.id.connection_state)
    TextView connectionStateTextView;
    @BindView(R.id.connection_status_image)
    ImageView i_connection_status_image;
    @BindView(R.id.connection_status)
    TextView t_connection_status;
    @BindView(R.id.progress_bar_new)
    ProgressBar progress_bar;
    @BindView(R.id.tv_timer)
    TextView timerTextView;
    /**
     * Last hour, minute and second values written by the clock tick; the disconnect button passes
     * them to DetailActivity as extras.
     */
    private String d_hour, d_min, d_s, d_sec;
    /**
     * Wrapper over shared preferences holding keys such as "AdCounts", "OpenSplashScreen",
     * "RateDialogCount" and "CountryDisplaySelect".
     */
    private StoreSharePreference preference;
    /**
     * Spin for rotate_bee, 15 s per turn and repeated forever. It is started only by timer() and
     * cancelled on disconnect.
     */
    private RotateAnimation animation;
    /**
     * Incremented by the background loop in showConnectProgress every 300 ms while a connecting
     * state lasts.
     */
    int progressBarValue = 0;
    /**
     * No-argument Handler bound to the thread that builds the activity, which is the main thread.
     */
    Handler handler = new Handler();
    /**
     * rotateAnim1 turns 0 to 360 degrees for the connect button; rotateAnim2 below turns 360 to 0,
     * so tImageView spins the other way.
     */
    private RotateAnimation rotateAnim1;
    private RotateAnimation rotateAnim2;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    AlertDialog dialog;
    private LinearLayout nav_speed_test,nav_network_protector,nav_network_booster,nav_check_ip,nav_purchase,nav_help_us,
            nav_rate,nav_settings,nav_faq,nav_share,nav_policy;
    private NavigationView navigationView;
    @BindView(R.id.toggle_menu)
    ImageView toggle_menu;
    private FirebaseAnalytics mFirebaseAnalytics;
    private InterstitialAd mInterstitialAd;
    /**
     * backHandler and backRunnable carry the ring-tint cycle from cycleRings; onPause, onDestroy
     * and the CONNECTED branch of loadIcon remove it.
     */
    private Handler backHandler;
    private Runnable backRunnable;
    private String check_Ad;
    private boolean check_click;
    /**
     * check is a one-shot flag consumed by timer(); vpnConnect and the onStart restore set it.
     * click_connect makes the next checked timer() call restart the clock at that moment.
     */
    private boolean check,click_connect;
    /**
     * Clock arithmetic: timeInMilliseconds is the time since startTime, timeSwapBuff an offset
     * added on top, and updatedTime their sum, which is what is shown.
     */
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    /**
     * Created on the main thread and carries the one-second tick chain of updateTimerThread.
     */
    private Handler customHandler = new Handler();
    /**
     * Base taken from SystemClock.uptimeMillis, which counts from boot and pauses in deep sleep.
     * It is saved as "endTime" in the "pref" file.
     */
    private long startTime = 0L;
    private String mDownloadSpeedOutput;
    private String mUploadSpeedOutput;
    private String download_speed, u_s, upload_speed, country_name;
    private String mUnits;
    private String image_link;
    /**
     * Set only in the onServiceConnected callbacks. They keep noti() and sendNotification from
     * binding again and decide which services onDestroy unbinds.
     */
    private boolean serviceBound = false, serviceBound2 = false;
    private NotificationConnectionService notificationService2;
    /**
     * 0 before any state is read, 1 once a connecting state is seen, 2 once connected. onDestroy
     * disconnects only at 1.
     */
    private int check_conn = 0;
    /**
     * Set in onPause, so the next onStart skips the clock restore once and clears the flag.
     */
    private boolean check_pause = false;
    private NotificationService notificationService;
    /**
     * Custom notification views built by createNotification and later edited by updateUI,
     * updateTrafficStats and loadIcon; null until the connection service binds.
     */
    RemoteViews collapsed;
    private String STATUS;
    /**
     * Phase 0 to 2 of the ring cycle. It is never reset when a cycle starts, so a new cycle
     * continues from the last phase.
     */
    private int count = 0;
    //timer
    private final Runnable updateTimerThread = new Runnable() {

        // Count-up clock tick. It only measures and reposts while "AdCounts" is 0, so once IDLE
        // writes 1 the next pass does nothing and the chain ends. Example: updatedTime 125400 ms
        // gives secs 125, mins 2, hours 0, secs 5, shown as "00:02:05"; 3725000 ms gives "01:02:05".
        public void run() {
            if (preference.getInt("AdCounts") == 0) {
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

                // timeSwapBuff grows each time timer() takes its checked branch, by the last
                // measured timeInMilliseconds. The IDLE branch of updateUI zeroes both.
                updatedTime = timeSwapBuff + timeInMilliseconds;

                int secs = (int) (updatedTime / 1000);
                int mins = secs / 60;
                int hours = mins / 60;
                mins = mins % 60;
                secs = secs % 60;
                d_hour = String.valueOf(hours);
                d_min = String.valueOf(mins);
                d_sec = String.valueOf(secs);
                timerTextView.setText(String.format("%02d", hours) + ":"
                        + String.format("%02d", mins) + ":"
                        + String.format("%02d", secs));
                // One tick a second: reposting at 0 ms kept the main thread busy without end. Ticks
                // that timer() posted again meanwhile are dropped, so one chain is left.
                customHandler.removeCallbacks(this);
                customHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        // Both preference wrappers must exist before the splash check and the "switch" read
        // further down.
        preference = new StoreSharePreference(this);
        open_start = getSharedPreferences("start", MODE_PRIVATE);
        // Must follow setContentView and precede any use of a bound view. fImageRotation below
        // already touches connectBtnImageView.
        ButterKnife.bind(this);
        // The analytics event carries the stored "CountryDisplaySelect" value as item name. It is
        // logged on every create, and a user property is set with it.
        Bundle bundle = new Bundle();
        // send analytics report at the App Open
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, preference.getString("CountryDisplaySelect"));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        mFirebaseAnalytics.setUserProperty("App Name", "Wild vpn pro");

        // Created on the main thread, so the ring runnable edits drawables on the UI thread.
        backHandler = new Handler();

        // Both rotations pivot at the view's centre (0.5 of its own width and height); duration
        // and repeat are applied in fImageRotation and sImageRotation.
        rotateAnim1 = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim2 = new RotateAnimation(360f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        // 7000 ms per turn is the idle speed; loadIcon switches to 4000 when connected and back to
        // 7000 on IDLE.
        fImageRotation(7000);
        sImageRotation();

        // Prepared here but only started by timer() on rotate_bee; linear so the speed stays
        // constant across the repeat seam.
        animation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(15000);
        animation.setRepeatCount(Animation.INFINITE);

        // check if the app was opened from the splash screen
        if (preference.getBoolean("OpenSplashScreen")) {
            // Cleared first, so a recreate of this activity without a new pass through the splash
            // screen is not counted again.
            preference.setBoolean("OpenSplashScreen", false);
            // Check Open App counts
            if (preference.getInt("RateDialogCount") == 1) {
                preference.setInt("RateDialogCount", 0);
                Config.openRatingDialog(activity);
            } else {
                preference.setInt("RateDialogCount", preference.getInt("RateDialogCount") + 1);
            }
        }
        // Binds NotificationService at once; the connection notification service is bound later by
        // noti() when a connect starts.
        sendNotification();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The menu icon opens the drawer from the left edge, and the close call right after makes
        // sure the screen starts with it shut.
        toggle_menu.setOnClickListener(v -> drawer.openDrawer(Gravity.LEFT));
        drawer.closeDrawer(Gravity.LEFT);
        navigationView = findViewById(R.id.nav_view);
        // The drawer items live in header view 0 of the NavigationView, not in its menu. Each is
        // looked up there and routed to this activity's onClick(View).
        View hView =  navigationView.getHeaderView(0);
        nav_speed_test = hView.findViewById(R.id.nav_speed_test);
        nav_network_booster = hView.findViewById(R.id.nav_network_booster);
        nav_network_protector = hView.findViewById(R.id.nav_network_protector);
        nav_check_ip = hView.findViewById(R.id.nav_check_ip);
        nav_purchase = hView.findViewById(R.id.nav_select_purchase);
        nav_help_us = hView.findViewById(R.id.nav_help_us);
        nav_rate = hView.findViewById(R.id.nav_rate_us);
        nav_settings = hView.findViewById(R.id.nav_settings);
        nav_faq = hView.findViewById(R.id.nav_select_faq);
        nav_speed_test.setOnClickListener(this);
        nav_network_protector.setOnClickListener(this);
        nav_network_booster.setOnClickListener(this);
        nav_check_ip.setOnClickListener(this);
        nav_purchase.setOnClickListener(this);
        nav_help_us.setOnClickListener(this);
        nav_rate.setOnClickListener(this);
        nav_settings.setOnClickListener(this);
        nav_faq.setOnClickListener(this);

        action_glob.setOnClickListener(v -> {
            startActivity(new Intent(activity, ServersActivity.class));
        });

        action_purchase.setOnClickListener(v -> {
            startActivity(new Intent(activity, PurchasesActivity.class));
        });

        // Opens the speed test page in an external app through ACTION_VIEW; NEW_TASK starts it in
        // a task of its own.
        speed_test.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("https://www.speedtest.net/"));
            startActivity(intent);
        });

        check_ip.setOnClickListener(v -> {
            check_click = true;
            check_Ad = "ActivityCheckIp";
            startActivity(new Intent(activity, CheckIpActivity.class));
        });

        network_protector.setOnClickListener(v -> {
            check_click = true;
            check_Ad = "ActivitySecurityCheck";
            startActivity(new Intent(activity, SecurityCheckActivity.class));
        });

        // Auto-connect runs only when the "start" file holds "switch" = "on"; a null or any other
        // value skips it. On an already active tunnel, vpnConnect shows the disconnect dialog
        // instead.
        String switch_result = open_start.getString("switch", null);
        if (switch_result != null && switch_result.equals("on")) {
            vpnConnect();
        }

        vpn_location.setOnClickListener(v -> {
            check_click = true;
            check_Ad = "ActivityServer";
            startActivity(new Intent(activity, ServersActivity.class));
        });
        network_booster.setOnClickListener(v -> {
            check_click = true;
            check_Ad = "ActivitySignalBoost";
            // A failure to start the booster screen is logged here rather than thrown out of the
            // click handler.
            try {
                startActivity(new Intent(activity, SignalBoosterActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void sendNotification() {
        // startService keeps the service running after an unbind; bindService then delivers its
        // binder asynchronously to serviceConnection, which sets serviceBound.
        try {
            // bind notification service to send the notification on different screens (activities)
            if (!serviceBound) {
                Intent intent = new Intent(this, NotificationService.class);
                startService(intent);
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // onStart method
    @Override
    protected void onStart() {
        super.onStart();
        try {
            // check if the user has clicked on the VPN Server to change the server
            if (Config.SERVER_CLICKED) {
                progress_bar.setVisibility(View.GONE);
                check_click = false;
                // Binds the connection service if needed; its onServiceConnected rebuilds the
                // notification.
                noti();
                try {
                    rotate_bee.setImageResource(R.drawable.white_round_btn);
                    rotate_bee.setVisibility(View.GONE);
                    connectionStateTextView.setTextColor(activity.getResources().getColor(R.color.gnt_black));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (animation != null)
                    animation.cancel();
                try {
                    disconnectFromVnp();
                    nm.cancel(NOTIFICATION_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // change server
            preferencesNew = activity.getSharedPreferences("pref", MODE_PRIVATE);
            if (preferencesNew.getBoolean("ServerClicked", false)) {
                disconnectFromVnp();
            }
            // onPause always runs before onStop, so a return from the background finds check_pause
            // true. The restore therefore runs only in the first onStart after onCreate, as after
            // the activity was destroyed and rebuilt.
            if (!check_pause) {
                mTimerRunning = preferencesNew.getBoolean("timerRunning", false);

                Log.i("CallMethod", "OnStart Call");
                if (mTimerRunning) {
                    // Restores the uptime-based start saved by onStop or onDestroy, so the tick
                    // measures from the original start rather than from now.
                    startTime = preferencesNew.getLong("endTime", 0);
                    // Clearing SERVER_CLICKED and setting check route timer() into its checked
                    // branch, which posts a tick only if "AdCounts" is 0.
                    Config.SERVER_CLICKED = false;
                    check = true;
                    timer();
                }
            } else {
                check_pause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only raises the "GetDownloadData" flag for readers of that preference; timer() calls it when
     * a tapped connect first starts the clock.
     */
    private void getDownloadSpeed() {
        preference.setBoolean("GetDownloadData", true);
    }


    /**
     * Called every ten seconds by mUIUpdateRunnable while the screen is resumed.
     */
    protected abstract void checkRemainingTraffic();

    protected abstract void chooseServer();

    protected abstract void loginToVpn();

    /**
     * Called by vpnConnect after the screen is switched to its connecting look and startTime is
     * recorded.
     */
    protected abstract void connectToVpn();

    /**
     * Called from onStart on a server change, from onDestroy during a connect, and from the
     * disconnect button.
     */
    protected abstract void disconnectFromVnp();

    /**
     * Result drives vpnConnect and onResume. The success code touches views directly, so the
     * callback must arrive on the main thread.
     */
    protected abstract void isConnected(Callback<Boolean> callback);

    /**
     * Delivers a country code that updateUI matches case-insensitively against a fixed list to
     * pick a label and a flag.
     */
    protected abstract void getCurrentServer(Callback<String> callback);

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer shut does the default handling
        // finish the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Config.PER is a one-shot flag. When it is set, it is cleared and only the progress bar
        // is hidden. Otherwise the subclass is asked whether a tunnel is up, and if so the clock
        // and polling resume.
        if (Config.PER) {
            Config.PER = false;
            progress_bar.setVisibility(View.GONE);
        } else {
            isConnected(new Callback<Boolean>() {
                @Override
                public void success(Boolean connected) {
                    if (connected) {
                        // Marks the clock as running, so the next onStop saves "timerRunning" as
                        // true.
                        mTimerRunning = true;
                        timer();
                        progress_bar.setVisibility(View.GONE);
                        startUIUpdateTask();
                    }
                }

                @Override
                public void failure(VpnException e) {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes the next onStart skip its clock restore; polling and the ring cycle stop until the
        // screen is resumed.
        check_pause = true;
        stopUIUpdateTask();
        backHandler.removeCallbacks(backRunnable);
    }
    @Override
    protected void onDestroy() {
        // A destroy during a connect (check_conn 1) disconnects. Timer state is then saved the
        // same way as in onStop, and the clock and the service bindings are released.
        backHandler.removeCallbacks(backRunnable);
        customHandler.removeCallbacks(updateTimerThread);
        if (serviceBound) {
            unbindService(serviceConnection);
        }
        if (serviceBound2) {
            unbindService(serviceConnection2);
        }
        if (check_conn == 1) {
            try {
                rotate_bee.setImageResource(R.drawable.white_round_btn);
                rotate_bee.setVisibility(View.GONE);
                connectionStateTextView.setTextColor(Color.parseColor("#000000"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (animation != null)
                animation.cancel();
            try {
                disconnectFromVnp();
                nm.cancel(NOTIFICATION_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same save as onStop, so "timerRunning" and "endTime" reflect the state at destroy time.
        SharedPreferences.Editor editor = activity.getSharedPreferences("pref", MODE_PRIVATE).edit();
        editor.putBoolean("timerRunning", mTimerRunning);
        editor.putLong("endTime", startTime);
        editor.apply();
        super.onDestroy();
    }

    @OnClick(R.id.connect_btn)
    public void onConnectBtnClick(View v) {
        vpnConnect();
    }

    /**
     * Acts as a toggle. If a tunnel is up it asks to disconnect; otherwise it sets up the
     * connecting look and flags before connectToVpn runs. A failed query shows the exception
     * message, and the "" prefix turns a null message into the text "null".
     */
    private void vpnConnect() {
        try {
            isConnected(new Callback<Boolean>() {
                @Override
                public void success(Boolean connected) {
                    if (connected) {
                        disconnectAlert();
                    } else {
                        // Starts the orange ring cycle; loadIcon removes it when CONNECTED is
                        // seen.
                        cycleRings();
                        progress_bar.setVisibility(View.GONE);
                        // check and click_connect make the next timer() call, from updateUI's
                        // CONNECTED branch, restart the clock at that moment and raise
                        // "GetDownloadData".
                        check = true;
                        mTimerRunning = true;
                        click_connect = true;
                        noti();
                        preference.setBoolean("ServerDisconnectSuccess", false);
                        updateUI();
                        // startTime is set before connecting; timer() replaces it when the
                        // connection is up, because click_connect is still set then.
                        startTime = SystemClock.uptimeMillis();
                        connectToVpn();
                    }
                }

                @Override
                public void failure(VpnException e) {
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    protected void startUIUpdateTask() {
        // Removing first keeps a second call from starting a second ten-second chain; the first
        // run then happens at once.
        stopUIUpdateTask();
        mUIHandler.post(mUIUpdateRunnable);
    }

    protected void stopUIUpdateTask() {
        // The extra updateUI leaves the screen matching the state at the moment polling stops.
        mUIHandler.removeCallbacks(mUIUpdateRunnable);
        updateUI();
    }

    /**
     * Refreshes the state and remaining traffic, then reposts itself 10 000 ms later until
     * stopUIUpdateTask removes it.
     */
    final Runnable mUIUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            updateUI();
            checkRemainingTraffic();

            mUIHandler.postDelayed(mUIUpdateRunnable, 10 * 1000);
        }
    };
    /**
     * Last state reported by the SDK. loadIcon reads it, and so does the background loop in
     * showConnectProgress from another thread.
     */
    VPNState state;

    protected void updateUI() {

        // Two independent async queries, one for the SDK's VPN state and one for the subclass's
        // current server; their callbacks may arrive in either order.
        UnifiedSdkProtocol.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(VPNState s) {
                // Stored before the switch so that loadIcon, called inside each branch, sees the
                // new state.
                state = s;
                switch (s) {
                    case IDLE:
                        loadIcon();
                        progress_bar.setVisibility(View.GONE);

                        // "AdCounts" 1 ends the tick chain at its next pass; the clock fields are
                        // zeroed so the next connection counts from zero.
                        preference.setInt("AdCounts", 1);
                        startTime = 0L;
                        timeSwapBuff = 0L;
                        timeInMilliseconds = 0L;
                        // This flag is false while idle and true once connected.
                        preference.setBoolean(Config.SharePreferenceVpnConnect, false);
                        connectBtnImageView.setEnabled(true);
                        connectionStateTextView.setText(R.string.disconnected);

                        timerTextView.setText("00:00:00");
                        hideConnectProgress();
                        break;
                    // A paused tunnel keeps its icons but shows the not-secure status and the idle
                    // spin speed.
                    case PAUSED:
                        fImageRotation(7000);
                        t_connection_status.setText("NotSecure");
                        connectionStateTextView.setText(R.string.paused);
                        i_connection_status_image.setImageResource(R.drawable.not_secure_vpn);
                        break;
                    // All three connecting states share this branch, but loadIcon's connecting
                    // branch matches only CONNECTING_VPN and CONNECTING_CREDENTIALS, so
                    // CONNECTING_PERMISSIONS leaves the icons unchanged.
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                        // 1 makes onDestroy disconnect if the activity goes away mid-connect.
                        check_conn = 1;
                        loadIcon();
                        connectionStateTextView.setText(R.string.connecting);
                        // The notification views exist once the service binding has created them.
                        if (collapsed != null) {
                            collapsed.setTextViewText(R.id.speed_notification, "Connecting");
                        }
                        connectBtnImageView.setEnabled(true);
                        timerTextView.setText("00:00:00");
                        showConnectProgress();
                        break;

                    case CONNECTED:
                        // 2 lets onDestroy leave an established tunnel up.
                        check_conn = 2;
                        loadIcon();
                        connectBtnImageView.setEnabled(true);
                        connectionStateTextView.setTextColor(ContextCompat.getColor(activity,R.color.greenColor));
                        connectionStateTextView.setText(R.string.connected);

                        // AdCounts 0 lets the timer run
                        preference.setInt("AdCounts", 0);
                        // Set variable as true if server clicked and connect success
                        preference.setBoolean(Config.SharePreferenceVpnConnect, true);
                        // check if the connection change the server
                        if (preferencesNew.getBoolean("ServerClicked", false)) {
                            SharedPreferences.Editor editor = preferencesNew.edit();
                            // clear() wipes every key in "pref", including "timerRunning" and
                            // "endTime", before ServerClicked is written back as false.
                            editor.clear();
                            editor.putBoolean("ServerClicked", false);
                            editor.apply();
                            // start timer to count up
                            startTime = SystemClock.uptimeMillis();
                        }

                        // Runs on every CONNECTED poll, every ten seconds. Which branch it takes
                        // depends on SERVER_CLICKED and check; later polls repost the tick, and
                        // the tick drops duplicates.
                        timer();
                        timerTextView.setVisibility(View.VISIBLE);
                        hideConnectProgress();
                        break;
                    // Any other state leaves the screen as it is.
                    default:

                }
            }

            @Override
            public void failure(VpnException e) {

            }
        });

        getCurrentServer(new Callback<String>() {
            // The default is held per callback object, and each updateUI call creates a new one.
            // An unmatched code therefore shows "Best Country" and leaves the flag image
            // unchanged.
            private String country = "Best Country";

            @Override
            public void success(String s) {
                // Each match sets a label and loads a drawable found by name: the code lowercased,
                // followed by a fixed suffix. For example, "DE" matches "de" and looks up
                // "drawable/de" plus that suffix in this package.
                if (s.equalsIgnoreCase("it")) {
                    country = "Italy";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("de")) {
                    country = "Germany";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("jp")) {
                    country = "Japan";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("no")) {
                    country = "Norway";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("ru")) {
                    country = "Russian Federation";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("hk")) {
                    country = "Hong Kong";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("dk")) {
                    country = "Denmark";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("fr")) {
                    country = "France";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("br")) {
                    country = "Brazil";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("se")) {
                    country = "Swedern";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("id")) {
                    country = "Indonesia";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("gb")) {
                    country = "United Kingdom";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }  else if (s.equalsIgnoreCase("ie")) {
                    country = "Ireland";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }  else if (s.equalsIgnoreCase("ca")) {
                    country = "Canada";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("us")) {
                    country = "United States";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("in")) {
                    country = "India";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("ch")) {
                    country = "Switzerland";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("mx")) {
                    country = "Mexico";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }  else if (s.equalsIgnoreCase("es")) {
                    country = "Spain";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("ar")) {
                    country = "Argentina";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                } else if (s.equalsIgnoreCase("au")) {
                    country = "Australia";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }  else if (s.equalsIgnoreCase("cz")) {
                    country = "Czech Republic";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }  else if (s.equalsIgnoreCase("ro")) {
                    country = "Romania";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }  else if (s.equalsIgnoreCase("nl")) {
                    country = "Netherlands";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }  else if (s.equalsIgnoreCase("tr")) {
                    country = "Turkey";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }  else if (s.equalsIgnoreCase("sg")) {
                    country = "Singapore";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }  else if (s.equalsIgnoreCase("ua")) {
                    country = "Ukraine";
                    imgFlag.setImageResource(activity.getResources().getIdentifier("drawable/" + s.toLowerCase() + "aaaa", null, activity.getPackageName()));
                }
                flagName.setText(country);

                runOnUiThread(() -> {
                });
            }

            @Override
            public void failure(VpnException e) {

            }
        });
    }

    // Utilize Upload Speed and Download Speed
    protected void updateTrafficStats(long up, long down) {
        // Both counts are formatted and stored as the latest upload and download values for other
        // screens before the notification is touched.
        String upload = LocalFormatter.easyRead(up, false);
        String download = LocalFormatter.easyRead(down, false);
        preference.setString("UploadSpeedLatest", upload);
        preference.setString("DownloadSpeedLatest", download);

        // Traffic can arrive before the service binding has created the notification.
        if (builder == null) {
            return;
        }
        builder.setUsesChronometer(true);

        // The notification is refreshed only while the status text equals the literal "Connected",
        // which ties this check to the text that R.string.connected shows.
        if (connectionStateTextView.getText().equals("Connected")) {
            collapsed.setTextViewText(R.id.tv_vpn_status, "VPN Connected");
            builder.setContentTitle("VPN Connected");
            nm.notify(NOTIFICATION_ID, builder.build());
        }

    }

    protected void updateRemainingTraffic(RemainingTraffic remainingTraffic) {
        // Unlimited plans are skipped. For limited ones, used and total traffic are formatted by
        // byteCounter with "Mb" appended and only logged.
        if (!remainingTraffic.isUnlimited()) {
            String updateRemainingTraffic = LocalFormatter.byteCounter(remainingTraffic.getTrafficUsed()) + "Mb";
            String updateRemainingTraffic_s = LocalFormatter.byteCounter(remainingTraffic.getTrafficLimit()) + "Mb";
            Log.d("updateRemainingTraffic", "updateRemainingTraffic: " + updateRemainingTraffic);
            Log.d("updateRemainingTraffic", "updateRemainingTraffic_s: " + updateRemainingTraffic_s);
        }
    }

    protected void showConnectProgress() {
        // Each call starts its own thread; it loops every 300 ms while the state field reads
        // CONNECTING_VPN or CONNECTING_CREDENTIALS and ends once updateUI stores any other state.
        new Thread(() -> {
            while (state == VPNState.CONNECTING_VPN || state == VPNState.CONNECTING_CREDENTIALS) {
                progressBarValue++;
                handler.post(() -> {
                });
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    protected void hideConnectProgress() {
        // Only makes sure the status text is visible; the connecting progress loop ends by itself
        // when the state changes.
        connectionStateTextView.setVisibility(View.VISIBLE);

    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void rateUs() {
        String url = "market://details?id=" + getPackageName();
        url = "https://t.me/example_contact";
        Uri uri = Uri.parse(url);
        // Opens the value assigned to url last; the flags keep the opened page out of the back
        // stack and in a separate task.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TAG", "onStop: Activity");
        // Saves the clock flag and start time; onStart reads them back only after a fresh
        // onCreate.
        SharedPreferences.Editor editor = activity.getSharedPreferences("pref", MODE_PRIVATE).edit();
        editor.putBoolean("timerRunning", mTimerRunning);
        editor.putLong("endTime", startTime);
        editor.apply();
    }

    /**
     * Three paths. With SERVER_CLICKED set, the flag is cleared and the spinner started. With
     * check set, a tick is posted if "AdCounts" is 0 and check is consumed. Otherwise a tick is
     * posted straight away, and the tick stops itself while "AdCounts" is 1.
     */
    protected void timer() {
        // check if the server clicked and connect success to start rotating the proccess
        if (Config.SERVER_CLICKED) {
            Config.SERVER_CLICKED = false;
            if (animation != null) {
                rotate_bee.setVisibility(View.GONE);
                rotate_bee.setImageResource(R.drawable.circel_rotate);
                rotate_bee.startAnimation(animation);
            }
        } else if (check) {
            // "AdCounts" 0 means CONNECTED has been seen. Otherwise no tick is posted here, but
            // check is still consumed below.
            if (preference.getInt("AdCounts") == 0) {
                // A tapped connect restarts the clock now. For example, with a tap at uptime 50
                // 000 and CONNECTED polled at 52 000, the tick counts from 52 000.
                if (click_connect) {
                    click_connect = false;
                    startTime = SystemClock.uptimeMillis();
                    getDownloadSpeed();
                }
                customHandler.postDelayed(updateTimerThread, 0);
                // Adds the last measured interval to the offset; right after an IDLE reset both
                // are 0, so the sum stays 0.
                timeSwapBuff += timeInMilliseconds;
            }
            progress_bar.setVisibility(View.GONE);
            if (animation != null) {
                rotate_bee.setVisibility(View.GONE);
                rotate_bee.setImageResource(R.drawable.circel_rotate);
                rotate_bee.startAnimation(animation);
            }
            check = false;
        } else {
            progress_bar.setVisibility(View.GONE);
            customHandler.postDelayed(updateTimerThread, 0);
        }


    }


    protected void loadIcon() {
        // All branches sit in one try block; a null service, manager or view ends the branch at
        // that call, and the exception is only logged.
        try {
            if (state == VPNState.IDLE) {
                connectBtnImageView.setVisibility(View.VISIBLE);
                connectBtnImageView.setImageResource(R.drawable.connect_circle_space);
                serverConnect.setImageResource(R.drawable.vpn_connect_unlock);
                serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_background));
                fImageRotation(7000);
                removeLayer();
                t_connection_status.setText("NotSecure");
                i_connection_status_image.setImageResource(R.drawable.not_secure_vpn);
                connectionStateTextView.setTextColor(activity.getResources().getColor(R.color.gnt_black));
                // notificationService2 and nm are set only after the connection service binds;
                // before that this call throws, and the catch block skips the cancel.
                notificationService2.stopForeground(true);
                nm.cancel(NOTIFICATION_ID);
            } else if (state == VPNState.CONNECTING_VPN || state == VPNState.CONNECTING_CREDENTIALS) {
                connectBtnImageView.setVisibility(View.VISIBLE);
                connectBtnImageView.setImageResource(R.drawable.starting_image);

                // The ripple background is a layer list whose three rings, looked up by layer ID,
                // are tinted in orange shades for the connecting look.
                LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.ripple_background);
                Drawable outerRing = layerDrawable.findDrawableByLayerId(R.id.shape);
                Drawable innerRing = layerDrawable.findDrawableByLayerId(R.id.shape_1);
                Drawable innerRing2 = layerDrawable.findDrawableByLayerId(R.id.shape_2);
                outerRing.setTint(getResources().getColor(R.color.orange_1));
                innerRing.setTint(getResources().getColor(R.color.orange_2));
                innerRing2.setTint(getResources().getColor(R.color.orange_3));
                serverConnect.setImageResource(R.drawable.vpn_connect_unlock);
                serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_background));
            } else if (state == VPNState.CONNECTED) {
                // Stops the orange ring cycle started by cycleRings once the tunnel is up.
                backHandler.removeCallbacks(backRunnable);
                connectBtnImageView.setVisibility(View.VISIBLE);
                connectBtnImageView.setImageResource(R.drawable.vpn_connected);
                serverConnect.setImageResource(R.drawable.vpin_connect_lock);
                serverConnect.setBackground(getResources().getDrawable(R.drawable.ripple_green));
                t_connection_status.setText("Secure");
                fImageRotation(4000);
                // The chronometer is set to the current elapsed time, so the notification counts
                // from this connect; the gate keeps later polls from restarting it.
                if (vpn_toast_check) {
                    vpn_toast_check = false;
                    collapsed.setChronometer(R.id.chrono_meter, SystemClock.elapsedRealtime(), null, true);
                    nm.notify(NOTIFICATION_ID, builder.build());
                }
                i_connection_status_image.setImageResource(R.drawable.secure_vpn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // bind notification service to send the notification on different screens (activities)
    private void noti() {
        try {
            // serviceBound2 becomes true only once onServiceConnected runs, so the flag guards
            // only after the first bind has completed.
            if (!serviceBound2) {
                Intent intent = new Intent(this, NotificationConnectionService.class);
                startService(intent);
                bindService(intent, serviceConnection2, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private final ServiceConnection serviceConnection2 = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("ServiceConnection", "onServiceConnected");
            NotificationConnectionService.LocalBinder myBinder = (NotificationConnectionService.LocalBinder) service;
            // The service must be stored before createNotification, which calls startForeground on
            // it.
            notificationService2 = myBinder.getService();
            // start notification
            createNotification();
            // Set after the notification is built; onDestroy unbinds only when this is true.
            serviceBound2 = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("ServiceConnection", "onServiceDisconnected");
            serviceBound2 = false;
        }
    };

    // declare the notification
    private void createNotification() {
        // Drops any earlier foreground notification before it is rebuilt; on the first call nm is
        // still null and the cancel is skipped.
        notificationService2.stopForeground(true);
        if (nm != null) {
            nm.cancel(NOTIFICATION_ID);
        }
        Intent intent1 = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT updates an existing
        // pending intent with request code 0 instead of creating another.
        PendingIntent pi1 = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        collapsed = new RemoteViews(getPackageName(), R.layout.noti_layout_sec);
        if (connectionStateTextView.getText().equals("Connected")) {
            // Set text if the vpn connect
            collapsed.setTextViewText(R.id.tv_vpn_status, "VPN Connected");
        }
        // Get Country name from share preference
        String country_name = preference.getString("CountryDisplaySelect");
        // "Best Choice" is the default that the disconnect button writes; it shows as empty, so
        // the line then reads "You are connected ".
        if (country_name.equals("Best Choice"))
            country_name = "";
        collapsed.setTextViewText(R.id.tv_vpn_connected_country, "You are connected " + country_name);
        // Channel ID "wildVpnPremium" is the same ID as the channel created below on Android O and
        // later.
        builder = new NotificationCompat.Builder(activity, "wildVpnPremium");
        // Built before the title can change to "VPN Connected", so startForeground shows "VPN
        // Connecting..." while the notify at the end uses the builder's later state.
        Notification notification = this.builder.setSmallIcon(R.drawable.ic_premium_plan).setContentTitle("VPN Connecting...").setContentText("You are connected " + country_name).setDefaults(0).setWhen(0).setSound(null).setVisibility(NotificationCompat.VISIBILITY_PRIVATE).setPriority(NotificationCompat.PRIORITY_MAX).setContentIntent(pi1).build();

        // Set Notification Connected text
        if (connectionStateTextView.getText().equals("Connected")) {
            this.builder.setContentTitle("VPN Connected");
        }

        // Fetched after the first build and before any call that needs it; below Android O no
        // channel is required.
        nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = "Wild Vpn";
            String channelName = "wildVpnPremium";
            // Low importance keeps the notification silent. Creating a channel whose ID already
            // exists only updates it, so repeated calls are harmless.
            NotificationChannel notificationChannelPostWork = new NotificationChannel(channelName, name, NotificationManager.IMPORTANCE_LOW);

            notificationChannelPostWork.enableLights(true);
            notificationChannelPostWork.setLightColor(Color.WHITE);
            notificationChannelPostWork.enableVibration(false);

            nm.createNotificationChannel(notificationChannelPostWork);
        }

        // Ongoing and hidden-time apply only to later builds, the notify below and later updates,
        // not to the notification already passed to startForeground.
        this.builder.setOngoing(true);
        this.builder.setShowWhen(false);
        // Both calls use the same ID, so the notify replaces the foreground notification's content
        // with the updated builder.
        notificationService2.startForeground(NOTIFICATION_ID, notification);
        nm.notify(NOTIFICATION_ID, builder.build());

    }

    //rotate Image
    private void fImageRotation(int milliSec) {
        // The same animation object is reused, so a call with a new duration changes the spin
        // speed, for example 7000 ms idle and 4000 ms connected.
        rotateAnim1.setDuration(milliSec);
        rotateAnim1.setRepeatCount(Animation.INFINITE);
        rotateAnim1.setInterpolator(new LinearInterpolator());
        connectBtnImageView.startAnimation(rotateAnim1);

    }

    private void sImageRotation() {
        // Fixed 8000 ms per turn in the reverse direction, started once from onCreate.
        rotateAnim2.setDuration(8000);
        rotateAnim2.setRepeatCount(Animation.INFINITE);
        rotateAnim2.setInterpolator(new LinearInterpolator());
        tImageView.startAnimation(rotateAnim2);

    }

    //Disconnect AlertDialog
    protected void disconnectAlert() {
        try {
            // This local builder shadows the notification builder field within this method.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.disconnect_dialog, null);
            builder.setView(dialogView);
            // Data binding gives typed access to the dialog layout's disconnect and dialogCancel
            // views.
            DisconnectDialogBinding binding = DataBindingUtil.bind(dialogView);

            dialog = builder.create();
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            binding.disconnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stop timer
                    mTimerRunning = false;
                    dialog.dismiss();
                    connectionStateTextView.setTextColor(Color.parseColor("#000000"));
                    if (animation != null)
                        animation.cancel();
                    disconnectFromVnp();
                    // flag image passed to the detail screen
                    Bitmap imageFlagBitmap = ((BitmapDrawable) imgFlag.getDrawable()).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 is ignored; the bytes are passed
                    // to the detail screen as an extra.
                    imageFlagBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] imgLink = stream.toByteArray();
                    country_name = flagName.getText().toString();
                    //set share Preference after click on cancel button
                    preference.setString("CountryDisplaySelect", "Best Choice");
                    preference.setString("CountryFlagSelected", "");
                    // Lets the next connection reset the notification chronometer again.
                    vpn_toast_check = true;
                    preference.setBoolean("ServerDisconnectSuccess", true);
                    // avoid again start timer
                    SharedPreferences.Editor editor = preferencesNew.edit();
                    // Clearing "pref" also removes "timerRunning" and "endTime", so a later
                    // onStart restore cannot resume the old clock.
                    editor.clear();
                    editor.putBoolean("ServerClicked", false);
                    editor.apply();
                    // The detail screen receives the last clock values, the flag bytes and the
                    // label read just above.
                    startActivity(new Intent(activity, DetailActivity.class).putExtra("DetailHour", d_hour).putExtra("DetailMiniuts", d_min).putExtra("DetailSecond", d_sec).putExtra("DetailImageLink", imgLink).putExtra("DetailCountryName", country_name).putExtra("DetailDownloadSpeed", download_speed).putExtra("DetailUploadSpeed", upload_speed));

                }
            });
            binding.dialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    // connection to the notification service
    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("ServiceConnection", "onServiceConnected");
            // Casting to LocalBinder works because the service is bound in the same process; the
            // service object is stored for later calls.
            NotificationService.LocalBinder myBinder = (NotificationService.LocalBinder) service;
            notificationService = myBinder.getService();
            serviceBound = true;
        }

        public void onServiceDisconnected(ComponentName name) {
            Log.e("ServiceConnection", "onServiceDisconnected");
            serviceBound = false;
        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches the drawer header items by view ID; every item except the speed test closes
        // the drawer after acting.
        switch (v.getId()) {
            case R.id.nav_speed_test:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://www.speedtest.net/"));
                startActivity(intent);
                break;

            case R.id.nav_check_ip:
                check_click = true;
                check_Ad = "ActivityCheckIp";
                startActivity(new Intent(activity, CheckIpActivity.class));
                closeDrawer();
                break;

            case R.id.nav_network_protector:
                check_click = true;
                check_Ad = "ActivitySecurityCheck";
                startActivity(new Intent(this, SecurityCheckActivity.class));
                closeDrawer();
                break;

            case R.id.nav_network_booster:
                startActivity(new Intent(activity, SignalBoosterActivity.class));
                closeDrawer();
                break;

            case R.id.nav_select_purchase:
                startActivity(new Intent(this, PurchasesActivity.class));
                closeDrawer();
                break;

            case R.id.nav_settings:
                startActivity(new Intent(this, AboutUs.class));
                closeDrawer();
                break;

            case R.id.nav_select_faq:
                startActivity(new Intent(this, Faq.class));
                closeDrawer();
                break;

            case R.id.nav_help_us:
                // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; the
                // recipient, subject and empty body are passed as extras.
                Intent intent1 = new Intent(Intent.ACTION_SENDTO);
                intent1.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent1.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vpnapp.example"});
                intent1.putExtra(Intent.EXTRA_SUBJECT, "Improve");
                intent1.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(intent1, "send mail"));
                } catch (ActivityNotFoundException e) {
                    // cannot send email for some reason
                    Toast.makeText(this, "No mail app found!!!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Unexpected Error!!!", Toast.LENGTH_SHORT).show();
                }
                closeDrawer();
                break;

            case R.id.nav_rate_us:
                rateUs();
                closeDrawer();
                break;
        }
    }

    /**
     * Runs a three-phase tint loop every 500 ms, the first pass after 200 ms. At 200 ms all rings
     * show, at 700 ms the outer one hides, and at 1200 ms only the innermost shows. At 1700 ms it
     * starts again.
     */
    private void cycleRings() {

        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.ripple_background);
        Drawable outerRing = layerDrawable.findDrawableByLayerId(R.id.shape);
        Drawable innerRing = layerDrawable.findDrawableByLayerId(R.id.shape_1);
        Drawable innerRing2 = layerDrawable.findDrawableByLayerId(R.id.shape_2);

        // cycles the ring tints while connecting
        backRunnable = () -> {

            // Reposting first keeps the loop alive on every pass; it stops only when
            // backHandler.removeCallbacks removes it.
            backHandler.postDelayed(backRunnable, 500);

            if (count == 0) {
                Log.d("COUNT", "run: " + count);
                count++;
                outerRing.setAlpha(255);
                innerRing.setAlpha(255);
                innerRing2.setAlpha(255);

                outerRing.setTint(getResources().getColor(R.color.orange_1));
                innerRing.setTint(getResources().getColor(R.color.orange_2));
                innerRing2.setTint(getResources().getColor(R.color.orange_3));

            } else if (count == 1) {
                Log.d("COUNT", "run: " + count);
                count++;
                outerRing.setAlpha(0);
                innerRing.setAlpha(255);
                innerRing2.setAlpha(255);

                outerRing.setTint(getResources().getColor(R.color.transparent_color));
                innerRing.setTint(getResources().getColor(R.color.orange_2));
                innerRing2.setTint(getResources().getColor(R.color.orange_3));

            } else if (count == 2) {
                Log.d("COUNT", "run: " + count);
                // Resets the phase so that the next pass shows all three rings again.
                count = 0;
                outerRing.setAlpha(0);
                innerRing.setAlpha(0);
                innerRing2.setAlpha(255);

                outerRing.setTint(getResources().getColor(R.color.transparent_color));
                innerRing.setTint(getResources().getColor(R.color.transparent_color));
                innerRing2.setTint(getResources().getColor(R.color.orange_3));
            }

        };
        backHandler.postDelayed(backRunnable, 200);

    }

    private void removeLayer() {
        // Idle look: the outer and inner rings become transparent and the innermost ring takes a
        // plain orange tint.
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.ripple_background);
        Drawable outerRing = layerDrawable.findDrawableByLayerId(R.id.shape);
        Drawable innerRing = layerDrawable.findDrawableByLayerId(R.id.shape_1);
        Drawable innerRing2 = layerDrawable.findDrawableByLayerId(R.id.shape_2);

        outerRing.setTint(getResources().getColor(R.color.transparent_color));
        innerRing.setTint(getResources().getColor(R.color.transparent_color));
        innerRing2.setTint(getResources().getColor(R.color.orange));
    }

    private void closeDrawer() {
        // Closes toward the start edge, which on left-to-right layouts is the same left edge
        // opened in onCreate.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

}
