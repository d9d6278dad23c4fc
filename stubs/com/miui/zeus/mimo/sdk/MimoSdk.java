package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Xiaomi Mimo ad SDK (not the real SDK): init records the app id, and the
 * workers of AdWorkerFactory load nothing until it has one.
 */
public class MimoSdk {
    public static final String TAG = "MimoStandIn";
    private static String sAppId = null;

    public static void init(Context context, String appId, String appKey, String appToken) {
        sAppId = appId;
        Log.i(TAG, "init appId=" + appId);
    }

    public static void setEnableUpdate(boolean enable) {
    }

    public static boolean isInitialized() {
        return sAppId != null && sAppId.length() > 0;
    }
}
