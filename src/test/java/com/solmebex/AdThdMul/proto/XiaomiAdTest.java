/*
 * Robolectric tests of ThdLaunchService with the Mimo SDK classes, which log each load and show
 * and post results to the main looper. Each test first starts AppActivity, which initialises Mimo
 * and sets CoreMain's activity; without that, every load would fail. The tests check the splash,
 * banner, interstitial and rewarded-ad activity through log lines, views and the messages AdCalls
 * hears.
 */
package com.solmebex.AdThdMul.proto;

import static com.solmebex.AdCalls.ad;
import static com.solmebex.AdCalls.idle;
import static com.solmebex.AdCalls.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.solmebex.AdCalls;
import com.solmebex.Shell.Core.CoreMain;
import com.tallanex.fk.mi.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.StimulateAdActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaomiAdTest {
    private final ThdLaunchService service = ThdLaunchService.getInstance();
    private final AdCalls calls = new AdCalls();

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void splashShowsItsPositionOverTheActivityAndReports() {
        service.getAdObj(ad("1", "splash-id"), calls);
        idle();
        List<String> log = log(MimoSdk.TAG);
        assertTrue(log.toString(), log.contains("load AD_SPLASH positionId=splash-id"));
        assertTrue(log.toString(), log.contains("show AD_SPLASH"));
        // The splash placeholder is added to the first child of the activity's content view.
        ViewGroup splash = (ViewGroup) ((ViewGroup) CoreMain.getActivity().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, splash.getChildCount());
        assertEquals(List.of(1), calls.whats());
    }

    @Test
    public void bannerReportsItsDefaultLayoutOrFailure() {
        service.getAdObj(ad("2", "banner-id"), calls);
        idle();
        assertEquals(1, calls.heard.size());
        // A loaded banner reports what 1 with its FrameLayout as obj; the layout holds the one
        // placeholder view added when the ad shows.
        assertEquals(1, calls.heard.get(0).what);
        FrameLayout layout = (FrameLayout) calls.heard.get(0).obj;
        assertEquals(1, layout.getChildCount());

        // An empty position id fails the load, which is reported to the same callback as what -1.
        service.showBannerAd(ad("2", ""), calls);
        idle();
        assertEquals(-1, calls.heard.get(1).what);
    }

    @Test
    public void interstitialStaysReadyPastABannerAndShowsOnce() {
        service.cacheIstAd(ad("3", "ist-id"));
        idle();
        assertTrue(service.isReadyToShowIstAd());
        // Loading a banner in between must not clear the interstitial's ready state.
        service.showBannerAd(ad("2", "banner-id"), msg -> true);
        idle();
        assertTrue(service.isReadyToShowIstAd());

        // The first show reports success and uses up the ad, so readiness drops and a second show
        // sends nothing.
        service.showIstAd(calls);
        idle();
        assertEquals(1, calls.heard.size());
        assertEquals(1, calls.heard.get(0).what);
        assertFalse(service.isReadyToShowIstAd());
        service.showIstAd(calls);
        idle();
        assertEquals(1, calls.heard.size());
    }

    @Test
    public void rewardedAdShowsRewardsAndClosesOnClick() {
        StimulateAdActivity activity = Robolectric.buildActivity(StimulateAdActivity.class).setup().get();
        idle();
        // After the ad shows, the loading image is hidden, the reward title is visible and the
        // reward flag is set.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_image).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reward_title).getVisibility());
        assertTrue(StimulateAdActivity.getHasGetReward());
        ViewGroup container = activity.findViewById(R.id.container);
        // Clicking the ad placeholder in the container finishes the activity.
        container.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
