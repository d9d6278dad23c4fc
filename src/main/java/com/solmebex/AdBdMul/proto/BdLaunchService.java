/*
 * Routes an ad request by its UI type string through one lazily created shared instance: type "3"
 * goes to the interstitial caching step, and every other type goes to the native path. The native
 * path reports to the caller's callback only when the request's parameter string is empty.
 */
package com.solmebex.AdBdMul.proto;

import android.os.Handler;
import android.os.Message;

import com.solmebex.Shell.Core.AdInfos;

public class BdLaunchService {
    // 保存供调取的实例
    private static BdLaunchService m_this = null;
    private BdLaunchService() {
    }
    // 实例化
    public static synchronized BdLaunchService getInstance() {
        if (m_this == null) {
            m_this = new BdLaunchService();
        }
        return m_this;
    }

    public static void getAdObj(AdInfos adInfo, Handler.Callback callBack){
        if (adInfo.m_AdUiTp.equals("3")) {
            getInstance().CacheInterAdByInfo(adInfo);
            return;
        }
        getInstance().showNativeByCallBack(adInfo,callBack);
    }

    private void CacheInterAdByInfo(final AdInfos adInfo) {
    }

    public void showNativeByCallBack(AdInfos adInfo, Handler.Callback callBack) {
        try {
            // A non-empty parameter string returns without any report. A null one throws from
            // length(), and that also returns silently.
            if (adInfo.m_AdPara.length() > 0) {

                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            // Example: for an empty m_AdPara the callback gets what=-1, arg1=1, arg2=1, and any
            // exception it throws is discarded.
            Message tmpMsg = new Message();
            tmpMsg.what = -1;
            tmpMsg.arg1 = 1;
            tmpMsg.arg2 = 1;
            callBack.handleMessage(tmpMsg);
        }catch (Throwable e){}
    }

}
