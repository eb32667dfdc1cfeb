/*
 * Shows a plan screen with monthly and yearly buttons and starts a subscription purchase through
 * the anjlab BillingProcessor. A tap goes through onClick to unlock_all, which picks the product
 * id and calls subscribe. The purchase flow's result returns through onActivityResult to the
 * processor, and the processor is released in onDestroy.
 */
package com.valtavo.masterspro.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.databinding.ActivityPurchasesBinding;

public class PurchasesActivity extends AppCompatActivity implements
        View.OnClickListener, BillingProcessor.IBillingHandler {
    private ActivityPurchasesBinding binding;
    /**
     * Created and initialized in onCreate, and onActivityResult and unlock_all rely on it being
     * set. onDestroy checks for null before releasing it.
     */
    private BillingProcessor bp;
    /**
     * Guard read in onClick before a purchase starts. unlock_all clears it again before calling
     * subscribe, so it is already false by the time subscribe runs.
     */
    private boolean check;

    private Activity activity;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchases);

        bp = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
        bp.initialize();

        binding.yearlyVip.setOnClickListener(this);
        binding.monthlyVip.setOnClickListener(this);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title = findViewById(R.id.all_title);
        title.setText("Choose a plan");
    }

    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped button to an index for unlock_all: monthly is 0 and yearly is 1. Any
        // other id falls through with no action.
        switch (v.getId()) {
            case R.id.monthly_vip:
                if (!check) {
                    check = true;
                    unlock_all(0);
                }
                break;
            case R.id.yearly_vip:
                if (!check) {
                    check = true;
                    unlock_all(1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belongs to the purchase flow, so only
        // other results reach the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void unlock_all(int id) {
        switch (id) {
            case 0:
                check = false;
                bp.subscribe(this, "all__month_id");
                break;
            case 1:
                check = false;
                bp.subscribe(this, "all__yearly_id");
                break;
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }
}
