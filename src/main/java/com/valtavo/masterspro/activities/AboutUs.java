/*
 * Shows a static About Us screen from its layout, sets the shared header title and makes the
 * header back button act like the system back key.
 */
package com.valtavo.masterspro.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavo.masterspro.R;

public class AboutUs extends AppCompatActivity {

    private Activity activity;
    ImageView back_btn;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_about_us);
        back_btn = findViewById(R.id.back_btn);
        title = findViewById(R.id.all_title);
        // The header ids back_btn and all_title are also used by the FAQ, check-IP and detail
        // screens, so each screen sets its own title text in code.
        title.setText("About Us");
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

}
