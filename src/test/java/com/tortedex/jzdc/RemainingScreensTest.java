/*
 * Starts three screens under Robolectric and checks what each does on opening: the test screen
 * logs the reply to its request, and the factoring and notice detail screens show their titles and
 * close from the back button.
 */
package com.tortedex.jzdc;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortedex.jzdc.model.factoring.FactoringActivity;
import com.tortedex.jzdc.model.tipsdetail.TipDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The test screen's request, and the factoring and notice detail screens. */
public class RemainingScreensTest extends AppTestCase {

    @Test
    public void theTestScreenSendsItsRequestAndLogsTheReply() {
        start(TestActivity.class);
        // The reply is read from Robolectric's captured log under that tag. get(0) takes the first
        // entry, so an empty log fails with an exception rather than an assertion.
        assertTrue(ShadowLog.getLogsForTag("响应json").get(0).msg.contains("code=200"));
    }

    @Test
    public void factoringAndNoticeDetailOpenUnderTheirTitles() {
        FactoringActivity factoring = start(FactoringActivity.class);
        assertEquals("保理业务申请", ((TextView) factoring.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, factoring.findViewById(R.id.tv_right_btn).getVisibility());
        click(factoring, R.id.iv_title_back);
        assertTrue(factoring.isFinishing());

        // The notice screen gets an id extra of 1. Only its title and back button are checked, not
        // which notice it loads.
        TipDetailActivity tip = start(TipDetailActivity.class, new Intent(app, TipDetailActivity.class).putExtra("id", 1));
        assertEquals("公告详情", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        click(tip, R.id.iv_title_back);
        assertTrue(tip.isFinishing());
    }
}
