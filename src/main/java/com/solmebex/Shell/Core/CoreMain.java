package com.solmebex.Shell.Core;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the running activity and its application context; the start sets them.
 */
public class CoreMain {
    private static Activity m_Activity = null;
    private static Context m_Context = null;

    public static void setActivity(Activity activity) {
        m_Activity = activity;
        m_Context = activity.getApplicationContext();
    }

    public static Context getContext() {
        return m_Context;
    }

    public static Activity getActivity() {
        return m_Activity;
    }
}
