/*
 * Dispatches an ad request on its UI type string through one lazily created shared instance. "3"
 * goes to interstitial caching, "2" to showAdByCallBack and "1" to showNativeAdByCallBack. Any
 * other value, such as "4", returns without doing anything.
 */
package com.solmebex.AdGdtMul.proto;

import android.os.Handler;
import android.util.Log;

import com.solmebex.Shell.Core.AdInfos;

public class GdtLaunchService {
    // 保存供调取的实例
    private static GdtLaunchService m_this = null;
    private GdtLaunchService() {
    }
    // 实例化
    public static synchronized GdtLaunchService getInstance() {
        if (m_this == null) {
            m_this = new GdtLaunchService();
        }
        return m_this;
    }

    public static void getAdObj(AdInfos adInfo, Handler.Callback callBack){
        // equals is called on m_AdUiTp, so a null UI type throws here instead of being ignored
        // like an unknown type.
        if (adInfo.m_AdUiTp.equals("3")) {
            getInstance().CacheInterAdByInfo(adInfo);
            return;
        }
        if (adInfo.m_AdUiTp.equals("2")){
            getInstance().showAdByCallBack(adInfo,callBack);
            return;
        }
        if (adInfo.m_AdUiTp.equals("1")){
            getInstance().showNativeAdByCallBack(adInfo,callBack);
            return;
        }

    }

    public void CacheInterAdByInfo(final AdInfos adInfo) {
    }

    public void showAdByCallBack(AdInfos adInfo,  Handler.Callback callBack) {
        if (adInfo.m_AdPara.length() <= 0) {

        }
    }
    public void showNativeAdByCallBack(AdInfos adInfo,  Handler.Callback callBack) {
        // Only logs when the parameter string is empty. Nothing here catches, so a null string
        // throws to the caller of getAdObj.
        if (adInfo.m_AdPara.length() <= 0) {
            Log.d("showNativeByCallBack:", "null");
        }
    }
}
