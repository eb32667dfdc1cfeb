/*
 * Maps layout resource ids and view tags to the data-binding classes for sixteen layouts, so the
 * data binding library can build the right binding for an inflated view. A static SparseIntArray
 * turns each R.layout id into a local constant from 1 to 16. getDataBinder switches on that
 * constant, checks the root view's tag against the expected layout tag, and constructs the
 * matching binding. getLayoutId goes the other way, from a tag string to the R.layout id, through
 * a separate holder-class map. collectDependencies gives the library the base adapters mapper as
 * well.
 */
package com.valtavo.masterspro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtavo.masterspro.databinding.ActivityAdBindingImpl;
import com.valtavo.masterspro.databinding.ActivityCheckIpBindingImpl;
import com.valtavo.masterspro.databinding.ActivityConnectedVpnInfoBindingImpl;
import com.valtavo.masterspro.databinding.ActivityDetailBindingImpl;
import com.valtavo.masterspro.databinding.ActivityFirstSplashBindingImpl;
import com.valtavo.masterspro.databinding.ActivityIntroMainBindingImpl;
import com.valtavo.masterspro.databinding.ActivityNetworkBoosterBindingImpl;
import com.valtavo.masterspro.databinding.ActivityNetworkProtectBindingImpl;
import com.valtavo.masterspro.databinding.ActivityPurchasesBindingImpl;
import com.valtavo.masterspro.databinding.ActivitySecurityCheckBindingImpl;
import com.valtavo.masterspro.databinding.ActivitySignalBoosterBindingImpl;
import com.valtavo.masterspro.databinding.ActivitySpeedTestBindingImpl;
import com.valtavo.masterspro.databinding.AdUnifiedSecondBindingImpl;
import com.valtavo.masterspro.databinding.DisconnectDialogBindingImpl;
import com.valtavo.masterspro.databinding.FragmentRecommendedServersBindingImpl;
import com.valtavo.masterspro.databinding.RateDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats only values above 0 as known layouts, so no constant here may be 0.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  private static final int LAYOUT_ACTIVITYCHECKIP = 2;

  private static final int LAYOUT_ACTIVITYCONNECTEDVPNINFO = 3;

  private static final int LAYOUT_ACTIVITYDETAIL = 4;

  private static final int LAYOUT_ACTIVITYFIRSTSPLASH = 5;

  private static final int LAYOUT_ACTIVITYINTROMAIN = 6;

  private static final int LAYOUT_ACTIVITYNETWORKBOOSTER = 7;

  private static final int LAYOUT_ACTIVITYNETWORKPROTECT = 8;

  private static final int LAYOUT_ACTIVITYPURCHASES = 9;

  private static final int LAYOUT_ACTIVITYSECURITYCHECK = 10;

  private static final int LAYOUT_ACTIVITYSIGNALBOOSTER = 11;

  private static final int LAYOUT_ACTIVITYSPEEDTEST = 12;

  private static final int LAYOUT_ADUNIFIEDSECOND = 13;

  private static final int LAYOUT_DISCONNECTDIALOG = 14;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDSERVERS = 15;

  private static final int LAYOUT_RATEDIALOG = 16;

  /**
   * The initial capacity of 16 matches the sixteen entries put in the static block below; after
   * that block the shown code only reads from this array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_check_ip, LAYOUT_ACTIVITYCHECKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_connected_vpn_info, LAYOUT_ACTIVITYCONNECTEDVPNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_first_splash, LAYOUT_ACTIVITYFIRSTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_intro_main, LAYOUT_ACTIVITYINTROMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_network_booster, LAYOUT_ACTIVITYNETWORKBOOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_network_protect, LAYOUT_ACTIVITYNETWORKPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_purchases, LAYOUT_ACTIVITYPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_security_check, LAYOUT_ACTIVITYSECURITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_signal_booster, LAYOUT_ACTIVITYSIGNALBOOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.ad_unified_second, LAYOUT_ADUNIFIEDSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.disconnect_dialog, LAYOUT_DISCONNECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.fragment_recommended_servers, LAYOUT_FRAGMENTRECOMMENDEDSERVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavo.masterspro.R.layout.rate_dialog, LAYOUT_RATEDIALOG);
  }

  /**
   * Builds the binding for a single root view in three steps: translate the layout id, verify the
   * view's tag, then construct the binding. The result is a binding, null for an unmapped layout,
   * or an exception for a bad tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not put in the static block yields 0, which skips the switch entirely and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected with RuntimeException before any case is tried, so every comparison
      // in the switch sees a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAD: {
          // Calling equals on the constant string needs an exact match, so a tag of
          // "layout/activity_ad_1" fails this test and throws below; only the _0 tag of each
          // layout is accepted.
          if("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIP: {
          if("layout/activity_check_ip_0".equals(tag)) {
            return new ActivityCheckIpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTEDVPNINFO: {
          if("layout/activity_connected_vpn_info_0".equals(tag)) {
            return new ActivityConnectedVpnInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connected_vpn_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTSPLASH: {
          if("layout/activity_first_splash_0".equals(tag)) {
            return new ActivityFirstSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTROMAIN: {
          if("layout/activity_intro_main_0".equals(tag)) {
            return new ActivityIntroMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKBOOSTER: {
          if("layout/activity_network_booster_0".equals(tag)) {
            return new ActivityNetworkBoosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_booster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKPROTECT: {
          if("layout/activity_network_protect_0".equals(tag)) {
            return new ActivityNetworkProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASES: {
          if("layout/activity_purchases_0".equals(tag)) {
            return new ActivityPurchasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYCHECK: {
          if("layout/activity_security_check_0".equals(tag)) {
            return new ActivitySecurityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNALBOOSTER: {
          if("layout/activity_signal_booster_0".equals(tag)) {
            return new ActivitySignalBoosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signal_booster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDTEST: {
          if("layout/activity_speed_test_0".equals(tag)) {
            return new ActivitySpeedTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ADUNIFIEDSECOND: {
          if("layout/ad_unified_second_0".equals(tag)) {
            return new AdUnifiedSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified_second is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCONNECTDIALOG: {
          if("layout/disconnect_dialog_0".equals(tag)) {
            return new DisconnectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for disconnect_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDEDSERVERS: {
          if("layout/fragment_recommended_servers_0".equals(tag)) {
            return new FragmentRecommendedServersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_servers is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEDIALOG: {
          if("layout/rate_dialog_0".equals(tag)) {
            return new RateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case in the
    // switch either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In this multi-root variant, a null or empty array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout whose first view has a tag, this method returns null; the only other
    // outcome is the RuntimeException for a missing tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers must read 0 as
    // not found.
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check in getDataBinder: "layout/rate_dialog_0" gives
    // R.layout.rate_dialog. For an unmapped tag, get returns null and the null check keeps the
    // unboxing from failing, so the result is 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single dependency added next; each call builds a new list and a
    // new mapper instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its static map is built on the first access to InnerBrLookup.sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys mirror the tag strings tested in getDataBinder and the values are the R.layout ids,
   * so each tag accepted there resolves here. Adding a layout means updating this map,
   * INTERNAL_LAYOUT_ID_LOOKUP, a LAYOUT_ constant and a switch case together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_ad_0", com.valtavo.masterspro.R.layout.activity_ad);
      sKeys.put("layout/activity_check_ip_0", com.valtavo.masterspro.R.layout.activity_check_ip);
      sKeys.put("layout/activity_connected_vpn_info_0", com.valtavo.masterspro.R.layout.activity_connected_vpn_info);
      sKeys.put("layout/activity_detail_0", com.valtavo.masterspro.R.layout.activity_detail);
      sKeys.put("layout/activity_first_splash_0", com.valtavo.masterspro.R.layout.activity_first_splash);
      sKeys.put("layout/activity_intro_main_0", com.valtavo.masterspro.R.layout.activity_intro_main);
      sKeys.put("layout/activity_network_booster_0", com.valtavo.masterspro.R.layout.activity_network_booster);
      sKeys.put("layout/activity_network_protect_0", com.valtavo.masterspro.R.layout.activity_network_protect);
      sKeys.put("layout/activity_purchases_0", com.valtavo.masterspro.R.layout.activity_purchases);
      sKeys.put("layout/activity_security_check_0", com.valtavo.masterspro.R.layout.activity_security_check);
      sKeys.put("layout/activity_signal_booster_0", com.valtavo.masterspro.R.layout.activity_signal_booster);
      sKeys.put("layout/activity_speed_test_0", com.valtavo.masterspro.R.layout.activity_speed_test);
      sKeys.put("layout/ad_unified_second_0", com.valtavo.masterspro.R.layout.ad_unified_second);
      sKeys.put("layout/disconnect_dialog_0", com.valtavo.masterspro.R.layout.disconnect_dialog);
      sKeys.put("layout/fragment_recommended_servers_0", com.valtavo.masterspro.R.layout.fragment_recommended_servers);
      sKeys.put("layout/rate_dialog_0", com.valtavo.masterspro.R.layout.rate_dialog);
    }
  }
}
