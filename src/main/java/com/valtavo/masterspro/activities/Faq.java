/*
 * Shows the FAQ screen from its layout with the common header titled FAQ, whose back button gets
 * the same handling as the system back key.
 */
package com.valtavo.masterspro.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavo.masterspro.R;

public class Faq extends AppCompatActivity {

    ImageView back_btn;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        back_btn = findViewById(R.id.back_btn);
        title = findViewById(R.id.all_title);
        title.setText("FAQ");
        // onBackPressed finishes this activity unless back handling is overridden, which returns
        // the user to the screen that opened it.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
