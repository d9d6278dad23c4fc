/*
 * Static helpers that hand their work to the UI thread of the shared AppActivity.app instance: one
 * opens a fixed web address in a viewing app, the other asks that activity to show its exit
 * prompt.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;

public class JavaHelper {

    public static void print(String str) {
    }

    public static void showAd(){
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse("https://www.baidu.com");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                AppActivity.app.startActivity(it);
            }
        });

    }

    public static void quit(){
        // The cast requires AppActivity.app to be an AppActivity at run time.
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((AppActivity)AppActivity.app).showExit();
            }
        });
    }

}
