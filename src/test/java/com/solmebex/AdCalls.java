/*
 * Helpers shared by the ad tests. A Handler.Callback keeps a copy of every message it hears, and
 * static helpers build an AdInfos request, return the captured log lines for a tag, and run the
 * main looper's due tasks.
 */
package com.solmebex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solmebex.Shell.Core.AdInfos;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the ad tests share: a request, a callback that keeps what it hears, a tag's log lines and
 * the main looper's idle.
 */
public class AdCalls implements Handler.Callback {
    public final List<Message> heard = new ArrayList<>();

    @Override
    public boolean handleMessage(Message msg) {
        // Copies the message, because a Handler may recycle the original once dispatch returns.
        heard.add(Message.obtain(msg));
        return true;
    }

    public List<Integer> whats() {
        List<Integer> whats = new ArrayList<>();
        heard.forEach(msg -> whats.add(msg.what));
        return whats;
    }

    public static AdInfos ad(String uiType, String positionId) {
        AdInfos info = new AdInfos();
        info.m_AdUiTp = uiType;
        info.m_AdPara = positionId;
        return info;
    }

    public static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> lines.add(item.msg));
        return lines;
    }

    public static void idle() {
        // Runs every task due now on the main looper, which is where NGASDK and the Mimo ad
        // workers post their callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
