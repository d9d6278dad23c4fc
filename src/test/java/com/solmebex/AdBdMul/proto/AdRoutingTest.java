/*
 * Checks how the Baidu and GDT launch services route a request by its UI type. AdCalls collects
 * the callback messages, and Robolectric's log capture shows what GDT did.
 */
package com.solmebex.AdBdMul.proto;

import static com.solmebex.AdCalls.ad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.solmebex.AdCalls;
import com.solmebex.AdGdtMul.proto.GdtLaunchService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Baidu and GDT routing by UI type. */
@RunWith(RobolectricTestRunner.class)
public class AdRoutingTest {
    private final AdCalls calls = new AdCalls();

    @Test
    public void baiduReportsOnlyAnEmptyPositionOutsideInterstitials() {
        // A splash request with an id, and an interstitial request even with an empty id, send
        // nothing to the callback.
        BdLaunchService.getAdObj(ad("1", "bd-id"), calls);
        BdLaunchService.getAdObj(ad("3", ""), calls);
        assertTrue(calls.heard.isEmpty());
        // A banner request with an empty id reports exactly once: what -1, with arg1 and arg2 both
        // 1.
        BdLaunchService.getAdObj(ad("2", ""), calls);
        assertEquals(1, calls.heard.size());
        Message msg = calls.heard.get(0);
        assertEquals(-1, msg.what);
        assertEquals(1, msg.arg1);
        assertEquals(1, msg.arg2);
    }

    @Test
    public void gdtRoutesTheThreeTypesAndIgnoresOthers() {
        GdtLaunchService.getAdObj(ad("3", ""), null);
        GdtLaunchService.getAdObj(ad("2", ""), null);
        // GDT writes under this tag only for type 1; types 2 and 3 leave it empty. The callback is
        // null throughout, and no call throws.
        assertTrue(ShadowLog.getLogsForTag("showNativeByCallBack:").isEmpty());
        GdtLaunchService.getAdObj(ad("1", ""), null);
        assertEquals(1, ShadowLog.getLogsForTag("showNativeByCallBack:").size());
        // Any other type reads no position id, so a null one does not throw.
        GdtLaunchService.getAdObj(ad("4", null), null);
    }
}
