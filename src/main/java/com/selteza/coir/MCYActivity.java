/*
 * Shows the MCY scheme screen; its back image returns to the main scheme list and its status image
 * opens the status lookup tagged MCY.
 */
package com.selteza.coir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class MCYActivity extends AppCompatActivity {
    ImageView imgBack,imgStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcy);
        imgStatus=findViewById(R.id.imgStatus);
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting MainActivity with CLEAR_TOP removes the screens above it in the task
                // rather than adding a duplicate home screen.
                Intent i=new Intent(MCYActivity.this,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("CODE","CUY");
                startActivity(i);
            }
        });
        imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code must match one of the literals StatusActivity compares against; its
                // back image maps MCY back to this class.
                Intent i = new Intent(MCYActivity.this, StatusActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("CODE","MCY");
                startActivity(i);
            }
        });
    }
}
