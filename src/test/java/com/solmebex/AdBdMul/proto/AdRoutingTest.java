package com.solmebex.AdBdMul.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.solmebex.AdGdtMul.proto.GdtLaunchService;
import com.solmebex.Shell.Core.AdInfos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Baidu and GDT routing by UI type. */
@RunWith(RobolectricTestRunner.class)
public class AdRoutingTest {
    private final List<Message> heard = new ArrayList<>();

    private boolean hear(Message msg) {
        heard.add(Message.obtain(msg));
        return true;
    }

    private static AdInfos ad(String uiType, String positionId) {
        AdInfos info = new AdInfos();
        info.m_AdUiTp = uiType;
        info.m_AdPara = positionId;
        return info;
    }

    @Test
    public void baiduReportsOnlyAnEmptyPositionOutsideInterstitials() {
        BdLaunchService.getAdObj(ad("1", "bd-id"), this::hear);
        BdLaunchService.getAdObj(ad("3", ""), this::hear);
        assertTrue(heard.isEmpty());
        BdLaunchService.getAdObj(ad("2", ""), this::hear);
        assertEquals(1, heard.size());
        Message msg = heard.get(0);
        assertEquals(-1, msg.what);
        assertEquals(1, msg.arg1);
        assertEquals(1, msg.arg2);
    }

    @Test
    public void gdtRoutesTheThreeTypesAndIgnoresOthers() {
        GdtLaunchService.getAdObj(ad("3", ""), null);
        GdtLaunchService.getAdObj(ad("2", ""), null);
        assertTrue(ShadowLog.getLogsForTag("showNativeByCallBack:").isEmpty());
        GdtLaunchService.getAdObj(ad("1", ""), null);
        assertEquals(1, ShadowLog.getLogsForTag("showNativeByCallBack:").size());
        // Any other type reads no position id, so a null one does not throw.
        GdtLaunchService.getAdObj(ad("4", null), null);
    }
}
