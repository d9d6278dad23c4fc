/*
 * Forwards initialization, ad requests, banners, and interstitial caching and display to a
 * delegate service's singleton, chosen by the static m_ThdTp switch. Only the value 1 has a
 * delegate; for any other value each method does nothing and isReadyToShowIstAd returns false.
 * getAdObj here is an instance method, so callers reach it through getInstance.
 */
package com.solmebex.AdThdMul.proto;

import android.os.Handler;
import android.widget.FrameLayout;

import com.solmebex.Shell.Core.AdInfos;

public class ThdLaunchService {
    // 保存供调取的实例
    private static ThdLaunchService m_this = null;
    /**
     * Set to 1 and never changed within this class, so every call takes the delegate branch.
     */
    private static int m_ThdTp = 1;
    private ThdLaunchService() {
    }
    // 实例化
    public static synchronized ThdLaunchService getInstance() {
        if (m_this == null) {
            m_this = new ThdLaunchService();
        }
        return m_this;
    }

    public void Init(){
        if (m_ThdTp == 1){
            XiaomiLaunchService.getInstance().Init();
            return;
        }
    }
    public void getAdObj(AdInfos adInfo, Handler.Callback callBack){
        if (m_ThdTp == 1){
            XiaomiLaunchService.getInstance().getAdObj(adInfo,callBack);
            return;
        }
    }
    public void showBannerAd(AdInfos adInfo, Handler.Callback callBack){
        // The overload without a container forwards null as the banner layout.
        showBannerAd(adInfo,callBack,null);
    }

    public void showBannerAd(AdInfos adInfo, Handler.Callback callBack, FrameLayout bannerLayout){
        if (m_ThdTp == 1){
            XiaomiLaunchService.getInstance().showBannerAd(adInfo,callBack,bannerLayout);
            return;
        }
    }


    public void cacheIstAd(AdInfos adInfo){
        if (m_ThdTp == 1){
            XiaomiLaunchService.getInstance().cacheIstAd(adInfo);
            return;
        }
    }

    public boolean isReadyToShowIstAd(){
        if (m_ThdTp == 1){
            return XiaomiLaunchService.getInstance().isReadyToShowIstAd();
        }
        // Reached only when m_ThdTp has no delegate, so no interstitial can be shown.
        return false;
    }
    public void showIstAd(Handler.Callback callBack){
        if (m_ThdTp == 1){
            XiaomiLaunchService.getInstance().showIstAd(callBack);
            return;
        }
    }

}
