/*
 * Binds the views of ContentsActivity by id into its package-visible fields and routes connect
 * button clicks to onConnectBtnClick, under the ButterKnife Unbinder contract. The one-argument
 * constructor searches from the window's decor view, so it must run after the content view is set.
 * unbind clears every bound field, detaches the click listener and may run only once.
 */
package com.valtavo.masterspro.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavo.masterspro.R;

import pl.droidsonroids.gif.GifImageView;

public class ContentsActivity_ViewBinding implements Unbinder {

  /**
   * Held so that unbind can clear the activity's fields; it is set to null on the first unbind,
   * which is how a second call is detected.
   */
  private ContentsActivity target;

  /**
   * The raw connect button view, kept separately so that unbind can remove its click listener
   * after the typed field on the activity has been cleared.
   */
  private View connectBtn;


  public ContentsActivity_ViewBinding(ContentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContentsActivity_ViewBinding(final ContentsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // the source or the view has another type, so the layout and the field must change together.
    target.t_connection_status = Utils.findRequiredViewAsType(source, R.id.connection_status, "field 't_connection_status'", TextView.class);
    target.i_connection_status_image = Utils.findRequiredViewAsType(source, R.id.connection_status_image, "field 'i_connection_status_image'", ImageView.class);
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timerTextView'", TextView.class);
    View _connectBtn = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectBtnImageView' and method 'onConnectBtnClick'");
    target.connectBtnImageView = Utils.castView(_connectBtn, R.id.connect_btn, "field 'connectBtnImageView'", ImageView.class);
    connectBtn = _connectBtn;
    // DebouncingOnClickListener drops further clicks until the next main-loop pass, so a quick
    // double tap reaches onConnectBtnClick only once.
    _connectBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnectBtnClick(clicked);
      }
    });

    target.connectionStateTextView = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
    target.serverConnect = Utils.findRequiredViewAsType(source, R.id.serverConnect, "field 'serverConnect'", ImageView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.flag_image, "field 'imgFlag'", ImageView.class);
    target.flagName = Utils.findRequiredViewAsType(source, R.id.flag_name, "field 'flagName'", TextView.class);
    target.toggle_menu = Utils.findRequiredViewAsType(source, R.id.toggle_menu, "field 'toggle_menu'", ImageView.class);
    target.action_glob = Utils.findRequiredViewAsType(source, R.id.action_glob, "field 'action_glob'", ImageView.class);
    target.action_purchase = Utils.findRequiredViewAsType(source, R.id.action_purchase, "field 'action_purchase'", ImageView.class);
    target.speed_test = Utils.findRequiredViewAsType(source, R.id.speed_test, "field 'speed_test'", LinearLayout.class);
    target.tImageView = Utils.findRequiredViewAsType(source, R.id.tImage, "field 'tImageView'", ImageView.class);
    target.check_ip = Utils.findRequiredViewAsType(source, R.id.check_ip, "field 'check_ip'", LinearLayout.class);
    target.network_protector = Utils.findRequiredViewAsType(source, R.id.network_protector, "field 'network_protector'", LinearLayout.class);
    target.vpn_location = Utils.findRequiredViewAsType(source, R.id.vpn_location, "field 'vpn_location'", RelativeLayout.class);
    target.network_booster = Utils.findRequiredViewAsType(source, R.id.network_booster, "field 'network_booster'", LinearLayout.class);
    target.free_server = Utils.findRequiredViewAsType(source, R.id.free_server, "field 'free_server'", TextView.class);
    target.rotate_bee = Utils.findRequiredViewAsType(source, R.id.rotate_bee, "field 'rotate_bee'", GifImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar_new, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ContentsActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of nulling
    // fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t_connection_status = null;
    target.i_connection_status_image = null;
    target.timerTextView = null;
    target.connectBtnImageView = null;
    target.connectionStateTextView = null;
    target.serverConnect = null;
    target.imgFlag = null;
    target.flagName = null;
    target.toggle_menu = null;
    target.action_glob = null;
    target.action_purchase = null;
    target.speed_test = null;
    target.tImageView = null;
    target.check_ip = null;
    target.network_protector = null;
    target.vpn_location = null;
    target.network_booster = null;
    target.free_server = null;
    target.rotate_bee = null;
    target.progress_bar = null;

    // Removing the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    connectBtn.setOnClickListener(null);
    connectBtn = null;
  }
}
