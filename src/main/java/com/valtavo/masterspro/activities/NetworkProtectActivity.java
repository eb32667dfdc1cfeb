/*
 * Inflates its layout through data binding, puts a fixed title in the header and wires the back
 * icon; it reads no extras and keeps no state.
 */
package com.valtavo.masterspro.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtavo.masterspro.R;
import com.valtavo.masterspro.databinding.ActivityNetworkProtectBinding;

/**
 * The result of SecurityCheckActivity's scan.
 */
public class NetworkProtectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNetworkProtectBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_network_protect);
        binding.allTitle.setText("Network Protector");
        // onBackPressed makes the icon act exactly like the system Back key.
        binding.backBtn.setOnClickListener(view -> onBackPressed());
    }
}
