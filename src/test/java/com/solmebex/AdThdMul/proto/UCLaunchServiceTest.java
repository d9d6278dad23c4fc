/*
 * Robolectric tests of UCLaunchService with the NGA SDK classes, which post every callback to the
 * main looper. Each test therefore advances the looper with idle or idleFor before checking
 * anything. The tests cover init and the splash, a banner timer tied to the activity's life, and
 * caching then showing interstitial and video ads. Results are read from AdCalls messages, NGASDK
 * log lines and the views in the window manager.
 */
package com.solmebex.AdThdMul.proto;

import static com.solmebex.AdCalls.ad;
import static com.solmebex.AdCalls.idle;
import static com.solmebex.AdCalls.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;

import com.solmebex.AdCalls;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UCLaunchServiceTest {
    private Activity activity;
    private UCLaunchService service;
    private final AdCalls calls = new AdCalls();

    @Before
    public void start() {
        // Starting AppActivity sets CoreMain's activity and runs its own ad init before each test.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        service = UCLaunchService.getInstance();
    }

    @Test
    public void initUsesTheManifestIdThenLoadsTheSplash() {
        service.Init();
        idle();
        List<String> log = log(NGASDK.TAG);
        // The log lines show that init received the app id and the debug flag, and that the splash
        // was requested with AdConfig.welcomeId.
        assertTrue(log.toString(), log.contains("init appId=YOUR_UC_APP_ID debugMode=true"));
        assertTrue(log.toString(), log.contains("load NGAWelcomeProperties positionId=" + AdConfig.welcomeId));
        // The splash container is the first child of the activity's content view; showing the
        // splash puts one placeholder view into it.
        ViewGroup splash = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, splash.getChildCount());
    }

    @Test
    public void bannerLoopStartsAfterTenSecondsShowsItsWindowAndStopsWithTheActivity() {
        service.getAdObj(ad("1", "banner-id"), calls);
        service.getAdObj(ad("2", "banner-id"), calls);
        // At 9999 ms nothing has been reported; one more millisecond, 10000 in all, brings exactly
        // one success message (what 1), and the banner's RelativeLayout window is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertTrue(calls.heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(1), calls.whats());
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        View banner = windows.getViews().stream().filter(v -> v instanceof RelativeLayout).findFirst().get();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Another 29 s brings no new message and the window stays. After finish, 30 s more adds no
        // message and the window is gone, so the loop ended with the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29000));
        assertEquals(List.of(1), calls.whats());
        assertTrue(windows.getViews().contains(banner));
        activity.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000));
        assertEquals(List.of(1), calls.whats());
        assertFalse(windows.getViews().contains(banner));
    }

    @Test
    public void interstitialIsReadyAndShowsToItsCaller() {
        // Type 3 caches an interstitial; once its ready callback has run, showAd reports success
        // (what 1) to the callback it was given.
        service.cacheAd(ad("3", "ist-id"));
        idle();
        assertTrue(service.isReadyToVideoShowAd());
        service.showAd(calls);
        idle();
        assertEquals(List.of(1), calls.whats());
    }

    @Test
    public void videoShowsToItsCallerAndAnEmptyIdLeavesNothingReady() {
        service.cacheAd(ad("4", "video-id"));
        idle();
        service.showAd(calls);
        idle();
        assertEquals(List.of(1), calls.whats());

        // An empty video id fails the load, and the error reaches calls as what -1 even though
        // cacheAd takes no callback. So the service kept the callback from the earlier showAd, and
        // a later showAd with nothing ready sends nothing.
        service.cacheAd(ad("4", ""));
        idle();
        assertFalse(service.isReadyToVideoShowAd());
        assertEquals(List.of(1, -1), calls.whats());
        service.showAd(calls);
        idle();
        assertEquals(List.of(1, -1), calls.whats());
    }
}
