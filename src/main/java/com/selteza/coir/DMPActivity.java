/*
 * Shows the DMP scheme screen; its back image returns to the main scheme list and its status image
 * opens the shared status lookup for DMP.
 */
package com.selteza.coir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class DMPActivity extends AppCompatActivity {
    ImageView imgBack,imgStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmp);
        imgStatus=findViewById(R.id.imgStatus);
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers start a new screen rather than finishing this one; CLEAR_TOP trims
                // the task back to the target when the target is already in it.
                Intent i=new Intent(DMPActivity.this,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("CODE","CUY");
                startActivity(i);
            }
        });
        imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing DMP makes StatusActivity hide the beneficiary field and send the scheme
                // number in its place, so only the scheme registration number is asked for.
                Intent i=new Intent(DMPActivity.this, StatusActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("CODE","DMP");
                startActivity(i);
            }
        });
    }
}
