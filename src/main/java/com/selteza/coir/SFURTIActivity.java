/*
 * Shows the SFURTI scheme screen, with a back image to the main scheme list and a status image
 * that opens the status lookup tagged SFURTI.
 */
package com.selteza.coir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class SFURTIActivity extends AppCompatActivity {
    ImageView imgStatus,imgBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sfurti);
        imgStatus=findViewById(R.id.imgStatus);
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP removes anything above an existing MainActivity in the task before it
                // comes to the front.
                Intent i=new Intent(SFURTIActivity.this,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("CODE","CUY");
                startActivity(i);
            }
        });
        imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(SFURTIActivity.this, StatusActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // SFURTI is one of the two codes for which StatusActivity and StatusResultActivity
                // hide the beneficiary id and rely on the scheme registration number alone.
                i.putExtra("CODE","SFURTI");
                startActivity(i);
            }
        });
    }
}
