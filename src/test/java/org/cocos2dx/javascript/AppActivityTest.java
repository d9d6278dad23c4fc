/*
 * Robolectric tests of AppActivity's start and of the JavaHelper calls that act on it. The
 * activity must end up in both AppActivity.app and CoreMain, and Mimo must be initialised with the
 * app id. JavaHelper.showAd must start a view intent for a web page, and JavaHelper.quit must need
 * two calls within two seconds.
 */
package org.cocos2dx.javascript;

import static com.solmebex.AdCalls.ad;
import static com.solmebex.AdCalls.idle;
import static com.solmebex.AdCalls.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.solmebex.AdThdMul.proto.ThdLaunchService;
import com.solmebex.Shell.Core.CoreMain;
import com.tallanex.fk.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startSetsAppAndCoreMainAndInitsXiaomiWithManifestId() {
        assertSame(activity, AppActivity.app);
        assertSame(activity, CoreMain.getActivity());
        // Init shows up as the MimoSdk log line. The interstitial load below can only succeed
        // because MimoSdk now holds a non-empty app id; before that, every worker load fails.
        assertTrue(log(MimoSdk.TAG).contains("init appId=YOUR_XIAOMI_APP_ID"));
        ThdLaunchService.getInstance().cacheIstAd(ad("3", "ist-id"));
        idle();
        assertTrue(ThdLaunchService.getInstance().isReadyToShowIstAd());
    }

    @Test
    public void showAdOpensTheWebPage() {
        JavaHelper.showAd();
        // The next started activity's intent is checked for a view action and the page address.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.baidu.com", next.getDataString());
    }

    @Test
    public void quitNeedsTwoCallsWithinTwoSeconds() {
        // quit acts like AppActivity.showExit. The first call only shows the back-again toast, and
        // an immediate second call finishes with the leaving toast.
        JavaHelper.quit();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.back_again_quit), ShadowToast.getTextOfLatestToast());
        JavaHelper.quit();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.you_are_leaving), ShadowToast.getTextOfLatestToast());
    }
}
