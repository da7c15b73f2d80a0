/*
 * Shows the DPI scheme screen, with one image leading back to the main scheme list and one leading
 * to the status lookup tagged DPI.
 */
package com.selteza.coir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class DPIActivity extends AppCompatActivity {
    ImageView imgStatus,imgBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpi);
        imgStatus=findViewById(R.id.imgStatus);
        imgBack=findViewById(R.id.imgBack);
        // Both views must exist in activity_dpi, because the listeners are attached straight after
        // findViewById during creation.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(DPIActivity.this,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("CODE","CUY");
                startActivity(i);
            }
        });
        imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With DPI, StatusActivity keeps both id fields, requires the beneficiary number
                // before the scheme number, and its back image reopens this screen.
                Intent i=new Intent(DPIActivity.this,StatusActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("CODE","DPI");
                startActivity(i);
            }
        });
    }
}
