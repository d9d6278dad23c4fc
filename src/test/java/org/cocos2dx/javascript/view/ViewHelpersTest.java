/*
 * Tests two view helpers on a started AppActivity. BaseDialog inflates a layout and, when shown,
 * passes itself to an optional init callback. ResourceUtil.getResId looks up a resource id by name
 * and type.
 */
package org.cocos2dx.javascript.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.tallanex.fk.mi.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    @Test
    public void baseDialogShowsItsLayoutAndCallsInitViewWithItself() {
        Dialog[] initialised = new Dialog[1];
        // The callback stores the dialog it receives; after show that must be this very dialog,
        // and its layout's views must be findable.
        BaseDialog dialog = new BaseDialog(activity, R.layout.stimulate_ad_layout, d -> initialised[0] = d);
        dialog.show();
        assertSame(dialog, initialised[0]);
        assertNotNull(dialog.findViewById(R.id.reward_title));

        // A null init callback is allowed, and the dialog still shows.
        BaseDialog plain = new BaseDialog(activity, R.layout.ad_fbbanner1, null);
        plain.show();
        assertTrue(plain.isShowing());
    }

    @Test
    public void resIdFindsALayoutByNameAndZeroForNone() {
        assertEquals(R.layout.stimulate_ad_layout,
                ResourceUtil.getResId(activity, "stimulate_ad_layout", ResourceUtil.TYPE_LAYOUT));
        // An unknown name gives 0, a value Android never uses as a real resource id.
        assertEquals(0, ResourceUtil.getResId(activity, "no_such_layout", ResourceUtil.TYPE_LAYOUT));
    }
}
