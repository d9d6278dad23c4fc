package org.cocos2dx.javascript;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as Android does, and prints what came up. Run it with the
 * README's start command; `mvn test` alone leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().visible().get();
        System.out.println("Started " + activity.getClass().getName() + " (resumed: " + activity.isResumed()
                + "), title \"" + activity.getTitle() + "\"");
    }
}
