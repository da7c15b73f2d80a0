/*
 * Presents the EMDA scheme screen and routes its two image buttons, either back to the main list
 * or on to the shared status lookup tagged EMDA.
 */
package com.selteza.coir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * Scheme screen for EMDA; MainActivity opens it through the view named imgEMDA.
 */
public class EMDAActivity extends AppCompatActivity {
    ImageView imgStatus,imgBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emda);
        imgStatus = findViewById(R.id.imgStatus);
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP together with NEW_TASK drops any screens above an existing
                // MainActivity in the task instead of stacking another copy on top.
                Intent i=new Intent(EMDAActivity.this,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("CODE","CUY");
                startActivity(i);
            }
        });
        imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EMDA is not one of the codes StatusActivity treats specially, so both the
                // beneficiary and scheme registration numbers are required there, and both are
                // posted.
                Intent i = new Intent(EMDAActivity.this, StatusActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("CODE","EMDA");
                    startActivity(i);
            }
        });
    }
}
