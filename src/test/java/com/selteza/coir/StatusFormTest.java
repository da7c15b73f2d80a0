package com.selteza.coir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schemestatus.SchemeStatusService;

/** The status form and the lookup against the service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatusFormTest {
    @Before
    public void pointAtService() throws Exception {
        AppFlow.useService();
    }

    @Test
    public void formShowsItsCodeAndHidesTheBeneficiaryFieldForSchemeOnlyCodes() throws Exception {
        for (int i = 0; i < NavigationTest.TILES.length; i++) {
            Activity form = AppFlow.statusForm(NavigationTest.TILES[i]);
            String code = NavigationTest.CODES[i];
            assertEquals(code, ((TextView) form.findViewById(R.id.txtTitle)).getText().toString());
            int shown = code.equals("SFURTI") || code.equals("DMP") ? View.GONE : View.VISIBLE;
            assertEquals(code, shown, form.findViewById(R.id.txtBenId).getVisibility());
            assertEquals(code, shown, form.findViewById(R.id.txtBen).getVisibility());
            assertEquals(NavigationTest.SCREENS[i].getName(), AppFlow.tap(form, R.id.imgBack).getComponent().getClassName());
            assertEquals(MainActivity.class.getName(), AppFlow.tap(form, R.id.imgHome).getComponent().getClassName());
        }
    }

    @Test
    public void knownNumberOpensTheResultScreenWithTheReply() throws Exception {
        Activity form = AppFlow.statusForm(R.id.imgCuy);
        AppFlow.lookUp(form, "B101", "S201");
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals(StatusResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("DATA").contains("\"appln_status\":\"Sanctioned\""));
        assertEquals("B101", result.getStringExtra("BENFICIARYID"));
        assertEquals("S201", result.getStringExtra("SCHEMEID"));
        assertEquals("CUY", result.getStringExtra("CODE"));
    }

    @Test
    public void emptyFieldsShowTheirCodesOwnToast() throws Exception {
        Activity form = AppFlow.statusForm(R.id.imgMcy);
        assertEquals("Beneficiary Reg No Cannot be Empty", AppFlow.lookUp(form, "", "S202"));
        assertEquals("Scheme Reg No Cannot be Empty", AppFlow.lookUp(form, "B102", ""));
        Activity schemeOnly = AppFlow.statusForm(R.id.imgDmp);
        assertEquals("Scheme Reg No Cannot be Empty", AppFlow.lookUp(schemeOnly, "", ""));
        assertNull(shadowOf(schemeOnly).getNextStartedActivity());
    }

    @Test
    public void failedLookupsShowTheirToast() throws Exception {
        Activity form = AppFlow.statusForm(R.id.imgSfruti);
        assertEquals("Enter valid Reg No", AppFlow.lookUp(form, "", "S999"));
        System.setProperty("coir.service.url", System.getProperty("coir.service.url").replace("getcoirServiceSchemeJSON", "missing"));
        assertEquals("No Result. Check your Reg No and try again", AppFlow.lookUp(form, "", "S301"));
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("coir.service.url", "http://127.0.0.1:" + closedPort + SchemeStatusService.PATH);
        assertEquals("No internet Access, Check your internet connection.", AppFlow.lookUp(form, "", "S301"));
    }
}
