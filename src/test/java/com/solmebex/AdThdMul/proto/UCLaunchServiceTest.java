package com.solmebex.AdThdMul.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;

import com.solmebex.Shell.Core.AdInfos;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UCLaunchServiceTest {
    private Activity activity;
    private UCLaunchService service;
    private final List<Integer> heard = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        service = UCLaunchService.getInstance();
    }

    private boolean hear(Message msg) {
        heard.add(msg.what);
        return true;
    }

    private static AdInfos ad(String uiType, String positionId) {
        AdInfos info = new AdInfos();
        info.m_AdUiTp = uiType;
        info.m_AdPara = positionId;
        return info;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initUsesTheManifestIdThenLoadsTheSplash() {
        service.Init();
        idle();
        List<String> log = new ArrayList<>();
        ShadowLog.getLogsForTag(NGASDK.TAG).forEach(l -> log.add(l.msg));
        assertTrue(log.toString(), log.contains("init appId=YOUR_UC_APP_ID debugMode=true"));
        assertTrue(log.toString(), log.contains("load NGAWelcomeProperties positionId=" + AdConfig.welcomeId));
    }

    @Test
    public void bannerLoopStartsAfterTenSecondsAndShowsItsWindow() {
        service.getAdObj(ad("1", "banner-id"), this::hear);
        service.getAdObj(ad("2", "banner-id"), this::hear);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(1), heard);
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        View banner = windows.getViews().stream().filter(v -> v instanceof RelativeLayout).findFirst().get();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialIsReadyAndShowsToItsCaller() {
        service.cacheAd(ad("3", "ist-id"));
        idle();
        assertTrue(service.isReadyToVideoShowAd());
        service.showAd(this::hear);
        idle();
        assertEquals(List.of(1), heard);
    }

    @Test
    public void videoShowsToItsCallerAndAnEmptyIdLeavesNothingReady() {
        service.cacheAd(ad("4", "video-id"));
        idle();
        service.showAd(this::hear);
        idle();
        assertEquals(List.of(1), heard);

        service.cacheAd(ad("4", ""));
        idle();
        assertFalse(service.isReadyToVideoShowAd());
        assertEquals(List.of(1, -1), heard);
        service.showAd(this::hear);
        idle();
        assertEquals(List.of(1, -1), heard);
    }
}
