/*
 * Shows the CUY scheme screen with two image buttons: one returns to the main scheme list, and the
 * other opens the shared status-lookup screen tagged with this scheme's code.
 */
package com.selteza.coir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class CUYActivity extends AppCompatActivity {
   ImageView imgStatus,imgBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuy);
        imgStatus=findViewById(R.id.imgStatus);
        imgBack= findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP removes the screens stacked above a MainActivity already
                // in the task, so going back and forth does not pile up copies.
                Intent i=new Intent(CUYActivity.this,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("CODE","CUY");
                startActivity(i);
            }
        });
        imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CUYActivity.this, StatusActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
               // StatusActivity reads CODE to set its title, decide which id fields to show and
               // check, and pick the screen its back image reopens.
               i.putExtra("CODE","CUY");
                startActivity(i);
            }
        });
    }
}
