package com.selteza.coir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import schemestatus.SchemeStatusService;

/** Jobs 4 and 5: the status form and the lookup against the service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatusFormTest {
    static HttpServer service;
    static String serviceUrl;

    @BeforeClass
    public static void startService() throws Exception {
        service = SchemeStatusService.start(0, Path.of("stubs/service/status.tsv"));
        serviceUrl = "http://127.0.0.1:" + service.getAddress().getPort() + "/androidService.asmx/getcoirServiceSchemeJSON";
    }

    @AfterClass
    public static void stopService() {
        service.stop(0);
    }

    @Before
    public void pointAtService() {
        System.setProperty("coir.service.url", serviceUrl);
    }

    static String lookUp(Activity form, String beneficiaryNo, String schemeNo) throws Exception {
        ShadowToast.reset();
        ((TextView) form.findViewById(R.id.txtBenId)).setText(beneficiaryNo);
        ((TextView) form.findViewById(R.id.txtSchemeid)).setText(schemeNo);
        form.findViewById(R.id.imgView).performClick();
        AppFlow.awaitReply(form);
        return ShadowToast.getTextOfLatestToast();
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
        lookUp(form, "B101", "S201");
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
        assertEquals("Beneficiary Reg No Cannot be Empty", lookUp(form, "", "S202"));
        assertEquals("Scheme Reg No Cannot be Empty", lookUp(form, "B102", ""));
        Activity schemeOnly = AppFlow.statusForm(R.id.imgDmp);
        assertEquals("Scheme Reg No Cannot be Empty", lookUp(schemeOnly, "", ""));
        assertNull(shadowOf(schemeOnly).getNextStartedActivity());
    }

    @Test
    public void failedLookupsShowTheirToast() throws Exception {
        Activity form = AppFlow.statusForm(R.id.imgSfruti);
        assertEquals("Enter valid Reg No", lookUp(form, "", "S999"));
        System.setProperty("coir.service.url", serviceUrl.replace("getcoirServiceSchemeJSON", "missing"));
        assertEquals("No Result. Check your Reg No and try again", lookUp(form, "", "S301"));
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("coir.service.url", "http://127.0.0.1:" + closedPort + "/androidService.asmx/getcoirServiceSchemeJSON");
        assertEquals("No internet Access, Check your internet connection.", lookUp(form, "", "S301"));
    }
}
