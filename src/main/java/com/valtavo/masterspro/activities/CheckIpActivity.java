/*
 * Looks up IP location details over HTTP and shows them. onCreate counts the visit, wires the
 * header, refresh and copy buttons, then calls checkIp once. Each checkIp call sends a GET through
 * one Volley queue kept in a field, and the response fills the views and the map button. copyText
 * reads back the displayed address, and onDestroy stops the queue.
 */
package com.valtavo.masterspro.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.valtavo.masterspro.Config;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.databinding.ActivityCheckIpBinding;
import com.valtavo.masterspro.model.GetIpLocation;
import com.valtavo.masterspro.utils.NetInfo;
import com.valtavo.masterspro.utils.StoreSharePreference;

public class CheckIpActivity extends AppCompatActivity {

    private Activity activity;
    ImageView back_btn;
    TextView title;
    private ActivityCheckIpBinding binding;
    private StringRequest mStringRequest;
    private RequestQueue mRequestQueue;
    private StoreSharePreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_ip);
        preference = new StoreSharePreference(activity);
        // A visit counter in preferences cycles 0, 1, 2, 0: below 2 it is incremented, otherwise
        // it is reset, so a stored 1 becomes 2 and a stored 2 becomes 0.
        if (preference.getInt(Config.CHECK_IP_AD_CLICK) < 2) {
            preference.setInt(Config.CHECK_IP_AD_CLICK, preference.getInt(Config.CHECK_IP_AD_CLICK) + 1);
        } else {
            preference.setInt(Config.CHECK_IP_AD_CLICK, 0);
        }
        // Raises a static flag in Config on every visit; this class never reads or clears it.
        Config.CLICK_CHECK_CHECK_IP = true;
        back_btn = findViewById(R.id.back_btn);
        title = findViewById(R.id.all_title);
        title.setText("Check Ip");
        back_btn.setOnClickListener(v -> onBackPressed());
        binding.backRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIp();
            }
        });
        binding.copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText();
            }
        });
        checkIp();
    }

    /**
     * Shows the spinner and asks again through the screen's one request queue. The answer, or an
     * error, hides the spinner.
     */
    private void checkIp() {
        binding.progressIp.setVisibility(View.VISIBLE);
        new NetInfo(CheckIpActivity.this);
        // The queue is made once and then reused, so each refresh adds a request to the same queue
        // instead of starting new dispatcher threads.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(activity);
        }
        mStringRequest = new StringRequest(Request.Method.GET, "http://www.ip-api.com/json/", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                Log.d("TAG", "onResponse: " + s);
                binding.progressIp.setVisibility(View.GONE);
                // Gson maps the JSON fields onto GetIpLocation by name; latitude and longitude
                // arrive as strings and are shown unchanged.
                final GetIpLocation getIpLocation = new Gson().fromJson(s, GetIpLocation.class);
                binding.txtCountry.setText(getIpLocation.getCountry());
                binding.txtCity.setText(getIpLocation.getCity());
                binding.txtRegion.setText(getIpLocation.getRegionName());
                binding.txtLatitude.setText(getIpLocation.getLat());
                binding.txtLongitude.setText(getIpLocation.getLon());
                binding.txtType.setText("Ipv4");
                binding.txtContinent.setText("N/A");
                binding.countIpAddress.setText(getIpLocation.getQuery());
                binding.txtIsp.setText(getIpLocation.getIsp());
                // The flag drawable is found by a name built from the lowercased country code plus
                // a fixed suffix, so DE looks for a name starting with de; getIdentifier returns 0
                // when no such drawable exists.
                int id = getResources().getIdentifier("drawable/" + getIpLocation.getCountryCode().toLowerCase() + "aaaa", null, getPackageName());
                binding.imgFlag.setImageResource(id);
                // The listener is replaced on each successful answer, so the map opens the latest
                // location; until an answer arrives this class sets no listener on the button.
                binding.btnMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        double latitude = Double.parseDouble(getIpLocation.getLat());
                        double longitude = Double.parseDouble(getIpLocation.getLon());
                        String organization = getIpLocation.getIsp();
                        String geo = "geo:" + latitude + "," + longitude;
                        // Builds a geo URI with a labelled query and zoom 16; latitude 40.7,
                        // longitude -74.0 and ISP Some ISP give
                        // geo:40.7,-74.0?q=40.7%2C-74.0(Some%20ISP)&z=16, since Uri.encode escapes
                        // the comma and the space but keeps the parentheses.
                        Uri uri = Uri.parse(geo + "?q=" + Uri.encode(latitude + "," + longitude + "(" + organization + ")") + "&z=16");
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(mapIntent);
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.i("TAG", "Error :" + volleyError.toString());
                // On failure the fields keep their earlier values, so a failed refresh still shows
                // the last good answer.
                binding.progressIp.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "No answer, try again", Toast.LENGTH_SHORT).show();
            }
        });
        mRequestQueue.add(mStringRequest);
    }

    @Override
    protected void onDestroy() {
        // Ends the queue's dispatcher threads.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void copyText() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the IP text exactly as displayed, with the clip labelled CopyIp; before any
        // answer arrives this is the layout's initial text.
        ClipData clip = ClipData.newPlainText("CopyIp", binding.countIpAddress.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), "Ip Copied", Toast.LENGTH_SHORT).show();
    }


}
