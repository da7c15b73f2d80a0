/*
 * Serves as the home screen, where six scheme images in activity_main each open their scheme's
 * screen. The activity is itself the single click listener, so every tap lands in onClick. onClick
 * picks the target class by the tapped view's id and starts it. Scheme and status screens come
 * back here by starting MainActivity with CLEAR_TOP.
 */
package com.selteza.coir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imgCUY,imgMCY,imgEMDA,imgDMP,imgDPI,imgSFURTI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The layout ids differ in spelling from the fields (imgSfruti for imgSFURTI, imgEmda for
        // imgEMDA), so ids and switch cases must stay in step.
        imgCUY=findViewById(R.id.imgCuy);
        imgSFURTI = findViewById(R.id.imgSfruti);
        imgDPI = findViewById(R.id.imgDpi);
        imgMCY = findViewById(R.id.imgMcy);
        imgEMDA = findViewById(R.id.imgEmda);
        imgDMP = findViewById(R.id.imgDmp);

        // Registering this activity on all six views is what routes taps into the switch below; a
        // view left unregistered would do nothing when tapped.
        imgCUY.setOnClickListener(this);
        imgSFURTI.setOnClickListener(this);
        imgDPI.setOnClickListener(this);
        imgMCY.setOnClickListener(this);
        imgEMDA.setOnClickListener(this);
        imgDMP.setOnClickListener(this);



    }


    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        // Each case replaces the placeholder Intent with one aimed at the matching scheme
        // activity; this id-to-class pairing is what links an image to its screen.
        switch (v.getId()) {
            case R.id.imgCuy:
                i = new Intent(MainActivity.this, CUYActivity.class);
                // NEW_TASK with CLEAR_TOP means that if the target is already in the task, the
                // screens above it are removed instead of a duplicate being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 break;
            case R.id.imgSfruti:
                i = new Intent(MainActivity.this, SFURTIActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  break;
            case R.id.imgDpi:
                i = new Intent(MainActivity.this, DPIActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  break;
            case R.id.imgMcy:
                i = new Intent(MainActivity.this, MCYActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                break;
            case R.id.imgEmda:
                i = new Intent(MainActivity.this, EMDAActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                break;
            case R.id.imgDmp:
                i = new Intent(MainActivity.this, DMPActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                break;

        }
        startActivity(i);
    }
}
