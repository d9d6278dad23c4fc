/*
 * Main activity: on create it publishes itself in the static app field and in CoreMain, then calls
 * Init on the ThdLaunchService instance. showExit handles the press-twice-to-quit behaviour.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.solmebex.AdThdMul.proto.ThdLaunchService;
import com.solmebex.Shell.Core.CoreMain;
import com.tallanex.fk.mi.R;

public class AppActivity extends Activity {
    // 供 JavaHelper 调用的当前实例
    public static Activity app = null;
    private long m_ExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        CoreMain.setActivity(this);
        ThdLaunchService.getInstance().Init();
    }

    // 2秒内再按一次退出
    public void showExit() {
        // m_ExitTime starts at 0, so the first call only toasts and records the time. For example,
        // a prompt at t and a call at t+1500 finishes, while a call at t+2500 only toasts again.
        if (System.currentTimeMillis() - m_ExitTime > 2000) {
            Toast.makeText(this, R.string.back_again_quit, Toast.LENGTH_SHORT).show();
            m_ExitTime = System.currentTimeMillis();
        } else {
            Toast.makeText(this, R.string.you_are_leaving, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
