package com.solmebex.AdThdMul.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.solmebex.Shell.Core.AdInfos;
import com.tallanex.fk.mi.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.StimulateAdActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaomiAdTest {
    private final ThdLaunchService service = ThdLaunchService.getInstance();
    private final List<Message> heard = new ArrayList<>();

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashLoadsAndShowsItsPosition() {
        service.getAdObj(ad("1", "splash-id"), this::hear);
        idle();
        List<String> log = new ArrayList<>();
        ShadowLog.getLogsForTag(MimoSdk.TAG).forEach(l -> log.add(l.msg));
        assertTrue(log.toString(), log.contains("load AD_SPLASH positionId=splash-id"));
        assertTrue(log.toString(), log.contains("show AD_SPLASH"));
    }

    @Test
    public void bannerReportsItsDefaultLayoutOrFailure() {
        service.getAdObj(ad("2", "banner-id"), this::hear);
        idle();
        assertEquals(1, heard.size());
        assertEquals(1, heard.get(0).what);
        FrameLayout layout = (FrameLayout) heard.get(0).obj;
        assertEquals(1, layout.getChildCount());

        service.showBannerAd(ad("2", ""), this::hear);
        idle();
        assertEquals(-1, heard.get(1).what);
    }

    @Test
    public void interstitialStaysReadyPastABannerAndShowsOnce() {
        service.cacheIstAd(ad("3", "ist-id"));
        idle();
        assertTrue(service.isReadyToShowIstAd());
        service.showBannerAd(ad("2", "banner-id"), msg -> true);
        idle();
        assertTrue(service.isReadyToShowIstAd());

        service.showIstAd(this::hear);
        idle();
        assertEquals(1, heard.size());
        assertEquals(1, heard.get(0).what);
        assertFalse(service.isReadyToShowIstAd());
        service.showIstAd(this::hear);
        idle();
        assertEquals(1, heard.size());
    }

    @Test
    public void rewardedAdShowsRewardsAndClosesOnClick() {
        StimulateAdActivity activity = Robolectric.buildActivity(StimulateAdActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.loading_image).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reward_title).getVisibility());
        assertTrue(StimulateAdActivity.getHasGetReward());
        ViewGroup container = activity.findViewById(R.id.container);
        container.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
