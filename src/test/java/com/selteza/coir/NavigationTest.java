package com.selteza.coir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start the app, pick a scheme, the scheme screens. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    static final int[] TILES = {R.id.imgCuy, R.id.imgSfruti, R.id.imgDpi, R.id.imgMcy, R.id.imgEmda, R.id.imgDmp};
    static final Class<?>[] SCREENS = {CUYActivity.class, SFURTIActivity.class, DPIActivity.class,
            MCYActivity.class, EMDAActivity.class, DMPActivity.class};
    static final String[] CODES = {"CUY", "SFURTI", "DPI", "MCY", "EMDA", "DMP"};

    @Test
    public void launcherStartsHomeWithSixTiles() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        Activity home = AppFlow.launch();
        assertEquals(MainActivity.class, home.getClass());
        for (int tile : TILES) {
            assertEquals(View.VISIBLE, home.findViewById(tile).getVisibility());
        }
    }

    @Test
    public void eachTileStartsItsSchemeScreen() throws Exception {
        Activity home = AppFlow.launch();
        for (int i = 0; i < TILES.length; i++) {
            assertEquals(SCREENS[i], AppFlow.start(AppFlow.tap(home, TILES[i])).getClass());
        }
    }

    @Test
    public void eachSchemeScreenGoesHomeOrToStatusWithItsCode() throws Exception {
        Activity home = AppFlow.launch();
        for (int i = 0; i < TILES.length; i++) {
            Activity scheme = AppFlow.start(AppFlow.tap(home, TILES[i]));
            assertEquals(MainActivity.class.getName(), AppFlow.tap(scheme, R.id.imgBack).getComponent().getClassName());
            Intent status = AppFlow.tap(scheme, R.id.imgStatus);
            assertEquals(StatusActivity.class.getName(), status.getComponent().getClassName());
            assertEquals(CODES[i], status.getStringExtra("CODE"));
        }
    }
}
