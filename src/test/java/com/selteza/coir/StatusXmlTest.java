package com.selteza.coir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** StatusActivity's XML calls, on the form as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class StatusXmlTest {
    @Test
    public void xmldataGivesTheLastTextNodeOrNullOnBrokenXml() throws Exception {
        StatusActivity form = (StatusActivity) AppFlow.statusForm(R.id.imgCuy);
        assertEquals("Sanctioned", form.xmldata("<reply><id>S201</id><status>Sanctioned</status></reply>"));
        assertNull(form.xmldata("<reply><status>Sanctioned</reply>"));
    }

    @Test
    public void makeListShowsEachProductName() throws Exception {
        StatusActivity form = (StatusActivity) AppFlow.statusForm(R.id.imgCuy);
        form.makeList("<list><productname value=\"Coir mat\"/><productname value=\"Coir rope\"/></list>");
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Coir mat"));
        assertTrue(ShadowToast.showedToast("Coir rope"));
    }
}
