/*
 * Shows a saved speed and VPN check result. getBundleData takes a SpeedTestResultPojo from the
 * Serializable extra SpeedTestResult inside the intent bundle named BUNDLE, and calls
 * setResultData only if one is present. The VPN flag picks green or red for the security block,
 * while the speed block is always green.
 */
package com.valtavo.masterspro.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtavo.masterspro.R;
import com.valtavo.masterspro.databinding.ActivityConnectedVpnInfoBinding;
import com.valtavo.masterspro.model.SpeedTestResultPojo;

public class ConnectedVPNInfoActivity extends AppCompatActivity {

    private SpeedTestResultPojo speedTestResultPojo;
    private ActivityConnectedVpnInfoBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connected_vpn_info);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getBundleData();
    }

    private void getBundleData() {
        Bundle args = getIntent().getBundleExtra("BUNDLE");
        // getSerializable returns null when the key is missing or holds null, and then the views
        // keep their layout text.
        speedTestResultPojo = (SpeedTestResultPojo) args.getSerializable("SpeedTestResult");
        if (speedTestResultPojo != null) {
            setResultData();
        }
    }

    private void setResultData() {

        // SET VPN DATA VIEW
        if (speedTestResultPojo.isVpnConnected()) {
            binding.tvSecurityLevel.setText("High");
            binding.tvSecurityLevel.setTextColor(Color.GREEN);

            binding.tvIsTrustedVpn.setText("Connected");
            binding.tvIsTrustedVpn.setTextColor(Color.GREEN);

            binding.tvDataEncryption.setText(speedTestResultPojo.getDataEncryption());
            binding.tvDataEncryption.setTextColor(Color.GREEN);

            binding.tvIpAdd.setText(speedTestResultPojo.getIpAddress());
            binding.tvIpAdd.setTextColor(Color.GREEN);

            binding.tvWifiSniffing.setText(speedTestResultPojo.getWifiSniffing());
            binding.tvWifiSniffing.setTextColor(Color.GREEN);

            binding.tvDeviceSharingNet.setText(speedTestResultPojo.getDeviceSharingNetwork());
            binding.tvDeviceSharingNet.setTextColor(Color.GREEN);
        } else {
            binding.tvSecurityLevel.setText("Risky");
            binding.tvSecurityLevel.setTextColor(Color.RED);

            binding.tvIsTrustedVpn.setText("Disconnected");
            binding.tvIsTrustedVpn.setTextColor(Color.RED);

            binding.tvDataEncryption.setText(speedTestResultPojo.getDataEncryption());
            binding.tvDataEncryption.setTextColor(Color.RED);

            binding.tvIpAdd.setText(speedTestResultPojo.getIpAddress());
            binding.tvIpAdd.setTextColor(Color.RED);

            binding.tvWifiSniffing.setText(speedTestResultPojo.getWifiSniffing());
            binding.tvWifiSniffing.setTextColor(Color.RED);

            binding.tvDeviceSharingNet.setText(speedTestResultPojo.getDeviceSharingNetwork());
            binding.tvDeviceSharingNet.setTextColor(Color.RED);
        }


        //Set Speed test view
        binding.tvSpeedTest.setText("Excellent");
        binding.tvSpeedTest.setTextColor(Color.GREEN);

        // The rating above is fixed at Excellent in green whatever the speeds are; download and
        // upload get a Mbps suffix, so 12.5 is shown as 12.5 Mbps.
        binding.tvDownloadSpeed.setText(speedTestResultPojo.getDownloadSpeed() + " Mbps");
        binding.tvDownloadSpeed.setTextColor(Color.GREEN);

        binding.tvUploadSpeed.setText(speedTestResultPojo.getUploadSpeed() + " Mbps");
        binding.tvUploadSpeed.setTextColor(Color.GREEN);

        // The ping value is passed to setText as returned, with no unit added.
        binding.tvPing.setText(speedTestResultPojo.getPing());
        binding.tvPing.setTextColor(Color.GREEN);


    }
}
