/*
 * Holds fourteen views of the check-IP layout, set once by the constructor and final afterwards,
 * so a screen reads them as fields instead of looking them up. The parameters are positional, and
 * nine of them are TextViews and three are Buttons. This order must therefore match the order
 * ActivityCheckIpBindingImpl passes them in: a swap still compiles but points a field at the wrong
 * view.
 */
package com.valtavo.masterspro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of layout activity_check_ip that the code reads.
 */
public abstract class ActivityCheckIpBinding extends StaticLayoutBinding {
    public final Button backRefresh;
    public final Button copyBtn;
    public final Button btnMap;
    public final ProgressBar progressIp;
    public final ImageView imgFlag;
    public final TextView countIpAddress;
    public final TextView txtCountry;
    public final TextView txtCity;
    public final TextView txtRegion;
    public final TextView txtLatitude;
    public final TextView txtLongitude;
    public final TextView txtType;
    public final TextView txtContinent;
    public final TextView txtIsp;

    /**
     * Stores each argument as given, null included; it neither checks nor looks up any view.
     */
    protected ActivityCheckIpBinding(Object bindingComponent, View root, Button backRefresh, Button copyBtn, Button btnMap, ProgressBar progressIp, ImageView imgFlag, TextView countIpAddress, TextView txtCountry, TextView txtCity, TextView txtRegion, TextView txtLatitude, TextView txtLongitude, TextView txtType, TextView txtContinent, TextView txtIsp) {
        super(bindingComponent, root);
        this.backRefresh = backRefresh;
        this.copyBtn = copyBtn;
        this.btnMap = btnMap;
        this.progressIp = progressIp;
        this.imgFlag = imgFlag;
        this.countIpAddress = countIpAddress;
        this.txtCountry = txtCountry;
        this.txtCity = txtCity;
        this.txtRegion = txtRegion;
        this.txtLatitude = txtLatitude;
        this.txtLongitude = txtLongitude;
        this.txtType = txtType;
        this.txtContinent = txtContinent;
        this.txtIsp = txtIsp;
    }
}
