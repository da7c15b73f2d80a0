package com.selteza.coir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The result screen of a lookup through the app, and a row's details. */
@RunWith(RobolectricTestRunner.class)
public class StatusResultTest {
    @Before
    public void pointAtService() throws Exception {
        AppFlow.useService();
    }

    static Activity resultOf(int tile, String beneficiaryNo, String schemeNo) throws Exception {
        Activity form = AppFlow.statusForm(tile);
        AppFlow.lookUp(form, beneficiaryNo, schemeNo);
        return AppFlow.start(shadowOf(form).getNextStartedActivity());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void resultShowsTheApplicantAndOneRowPerStatus() throws Exception {
        Activity result = resultOf(R.id.imgCuy, "B101", "S201");
        View screen = result.getWindow().getDecorView();
        assertEquals("CUY", text(screen, R.id.txtTitle));
        assertEquals("Anitha Kumari", text(screen, R.id.TvApplName));
        assertEquals("Sree Coir Works", text(screen, R.id.TvUnitName));
        assertEquals("B101", text(screen, R.id.TvBenId));
        assertEquals(View.VISIBLE, result.findViewById(R.id.layoutBen).getVisibility());
        assertEquals("S201", text(screen, R.id.TvSchemeId));
        ViewGroup rows = result.findViewById(R.id.scrollResult);
        assertEquals(2, rows.getChildCount());
        assertEquals("Application received", text(rows.getChildAt(0), R.id.txtitem));
        assertEquals("2026-01-10", text(rows.getChildAt(0), R.id.txtcateg));
        assertEquals("Sanctioned", text(rows.getChildAt(1), R.id.txtitem));
        assertEquals("2026-02-14", text(rows.getChildAt(1), R.id.txtcateg));
        assertEquals(MainActivity.class.getName(), AppFlow.tap(result, R.id.imgHome).getComponent().getClassName());
        Intent back = AppFlow.tap(result, R.id.imgBack);
        assertEquals(StatusActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("CUY", back.getStringExtra("CODE"));
    }

    @Test
    public void schemeOnlyResultHidesTheBeneficiaryRow() throws Exception {
        Activity result = resultOf(R.id.imgDmp, "", "D401");
        assertEquals("Meera Nair", text(result.getWindow().getDecorView(), R.id.TvApplName));
        assertEquals(View.GONE, result.findViewById(R.id.layoutBen).getVisibility());
    }

    @Test
    public void tapOnARowShowsItsDetails() throws Exception {
        Activity result = resultOf(R.id.imgCuy, "B101", "S201");
        ((ViewGroup) result.findViewById(R.id.scrollResult)).getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sanctioned", shadowOf(dialog).getTitle().toString());
        assertArrayEquals(new CharSequence[] {"Applicant Name: Anitha Kumari", "Unit Name: Sree Coir Works",
                "Status: Sanctioned", "Date: 2026-02-14", "Loan released"}, shadowOf(dialog).getItems());
    }
}
