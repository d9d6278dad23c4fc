/*
 * Singleton wrapper over the MiMo ad SDK covering splash, banner and interstitial ads. It relays
 * SDK events to a Handler.Callback as a Message whose what is 1 for shown, 2 for click, 3 for
 * dismissed and -1 for failure; arg1 is 1 in every case. The first getInstance reads the app id
 * from manifest metadata, and Init must then pass it to MimoSdk before any ad is requested.
 * getAdObj dispatches on AdInfos.m_AdUiTp to splash or banner. Interstitials take two steps:
 * cacheIstAd loads one, and showIstAd shows it only when it is ready. Banner and interstitial
 * events go through shared listener fields, so they reach whichever callback was stored last.
 */
package com.solmebex.AdThdMul.proto;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solmebex.Shell.Core.AdInfos;
import com.solmebex.Shell.Core.CoreMain;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.mylib.ad.mul.lib.R;
import com.xiaomi.ad.common.pojo.AdType;

public class XiaomiLaunchService {

    //存放实例
    private static XiaomiLaunchService m_this = null;

    /**
     * Static and filled by getDefaultId. If metaData exists but lacks the key, "" + null yields
     * the string "null". If metaData itself is null, the exception is caught and the previous
     * value (initially "") stays.
     */
    private static String m_appId = "";

    /**
     * At most one live worker of each kind: the old one is recycled before it is replaced.
     */
    private IAdWorker m_IstAd = null;
    private IAdWorker m_BannerAd = null;
    /**
     * Read by the shared listeners when an event arrives, not captured per request.
     */
    private Handler.Callback m_istCallBack = null;
    private Handler.Callback m_bannerCallBack = null;
    /**
     * The layout most recently given to the banner worker. It is returned as Message.obj in banner
     * events so the caller can attach it to a view.
     */
    private FrameLayout m_bannerLayout = null;

    //构造函数
    private XiaomiLaunchService(){
        // Runs only once, because the private constructor is reached only through getInstance.
        getDefaultId();
    }

    //获取默认Id
    public void getDefaultId(){
        try {
            // CoreMain must already hold a context when getInstance is first called; otherwise the
            // exception is caught and m_appId stays unset.
            ApplicationInfo appInfo = CoreMain.getContext().getPackageManager().getApplicationInfo(CoreMain.getContext().getPackageName(), PackageManager.GET_META_DATA);
            m_appId = "" + appInfo.metaData.getString("CM_XIAOMI_APPID");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void Init(){
        //初始化小米云广告的组件
        //appKey 和 appToken 使用占位值
        MimoSdk.init(CoreMain.getContext(), m_appId, "fake_app_key", "fake_app_token");
        // Turns off the SDK's own update mechanism; it is called after init.
        MimoSdk.setEnableUpdate(false);
    }

    //获取单例
    public static synchronized XiaomiLaunchService getInstance(){
        // synchronized, so concurrent first calls still create a single instance.
        if(null == m_this){
            m_this = new XiaomiLaunchService();
        }
        return m_this;
    }

    public void getAdObj(AdInfos para,Handler.Callback callback){
        // Only "1" and "2" do anything; any other value leaves the callback uncalled. A null
        // m_AdUiTp throws NullPointerException out of this method.
        if(para.m_AdUiTp.equals("1")){

            showOpenAd(para,callback);
        }
        else if(para.m_AdUiTp.equals("2")){
            showBannerAd(para,callback);
        }
    }

    //显示开屏广告
    public void showOpenAd(AdInfos para,Handler.Callback callback){
        try {

            //添加广告的Layout
            RelativeLayout tmpLayout = new RelativeLayout(CoreMain.getContext());
            // Lays a full-screen container over the current activity's content for the SDK to draw
            // the splash into.
            CoreMain.getActivity().addContentView(tmpLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Unlike the banner and interstitial cases, each splash call gets its own listener
            // that captures its callback, so overlapping splash requests report separately.
            MimoAdListener tmpMimoAdListener = new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdPresent() {
                    report(callback, 1);
                }

                @Override
                public void onAdClick() {
                    report(callback, 2);
                }

                @Override
                public void onAdDismissed() {
                    report(callback, 3);
                }

                @Override
                public void onAdFailed(String s) {
                    report(callback, -1);
                }

                @Override
                public void onAdLoaded(int i) {

                }
            };

            //开屏广告
            IAdWorker myAdWorker = AdWorkerFactory.getAdWorker(CoreMain.getContext(),tmpLayout,tmpMimoAdListener, AdType.AD_SPLASH);
            //加载并自动展示广告
            //在这里需要传入对应的广告位id
            myAdWorker.loadAndShow(para.m_AdPara);
        }
        catch (Throwable e){
            e.printStackTrace();
            // A setup failure is reported as -1, the same signal onAdFailed gives.
            report(callback, -1);
        }
    }

    //显示Banner广告
    public void showBannerAd(AdInfos para,Handler.Callback callback){
        showBannerAd(para,callback,null);
    }

    //显示Banner广告
    public void showBannerAd(AdInfos para, Handler.Callback callback,FrameLayout bannerLayout){
        try {

            // Stored before the worker is created, so the shared banner listener routes this
            // request's events to this callback.
            m_bannerCallBack = callback;
            //添加广告的Layout，未传入时使用默认布局
            FrameLayout tmpLayout = bannerLayout;
            if(null == tmpLayout){

                // Inflated without a parent; the caller receives it as Message.obj and must add it
                // to a view hierarchy.
                tmpLayout = (FrameLayout) LayoutInflater.from(CoreMain.getContext()).inflate(R.layout.ad_fbbanner1, null);
            }
            m_bannerLayout = tmpLayout;

            //释放旧的广告
            if (m_BannerAd != null) {
                // Frees the previous banner before the new worker replaces the field.
                m_BannerAd.recycle();
            }
            m_BannerAd = AdWorkerFactory.getAdWorker(CoreMain.getContext(), tmpLayout, m_BnrMimoAdListener, AdType.AD_BANNER);

            //加载并自动展示广告
            //在这里需要传入对应的广告位id
            m_BannerAd.loadAndShow(para.m_AdPara);

        }
        catch (Throwable e){
            try {
                e.printStackTrace();
            }
            catch (Throwable e1){
                e1.printStackTrace();
            }
            // This -1 carries no obj, unlike the listener's -1, which includes the layout.
            report(callback, -1);
        }
    }

    //通知回调，arg1 固定为 1，回调抛出的异常被忽略
    private static void report(Handler.Callback callback, int what){
        // A null callback is skipped, and anything the callback throws is swallowed so SDK
        // listener code keeps running.
        if(null != callback){
            try {
                Message tmpMsg = new Message();
                tmpMsg.what = what;
                tmpMsg.arg1 = 1;
                callback.handleMessage(tmpMsg);
            }
            catch (Throwable e){

            }
        }
    }

    //缓存插屏广告

    public void cacheIstAd(AdInfos para){
        //释放旧的广告
        try {

            // A failure here is only logged and does not prevent loading the new ad.
            if (m_IstAd != null) {

                m_IstAd.recycle();
            }
        }
        catch (Throwable e){

            e.printStackTrace();
        }
        try {

            // The worker is built with the activity rather than CoreMain.getContext(), so
            // CoreMain.getActivity() must be non-null at cache time.
            RelativeLayout tmpLayout = new RelativeLayout(CoreMain.getActivity());

            //外部缓存插屏广告
            m_IstAd = AdWorkerFactory.getAdWorker(CoreMain.getActivity(), tmpLayout, m_IstMimoAdListener, AdType.AD_INTERSTITIAL);

            //加载缓存广告
            m_IstAd.load(para.m_AdPara);
        }
        catch (Throwable e){

            e.printStackTrace();
        }
    }

    //显示插屏广告
    public void showIstAd(Handler.Callback callback){
        try {

            // With nothing ready, the stored callback is cleared and the caller hears nothing.
            // Callers can check isReadyToShowIstAd first.
            if(null == m_IstAd || m_IstAd.isReady() == false){

                m_istCallBack = null;
                return;
            }

            m_istCallBack = callback;

            //展示插屏广告
            try {
                // show is posted to the main looper and runs later. It reads m_IstAd at that
                // point, so if cacheIstAd swapped the worker in between, the newer worker is the
                // one shown.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            m_IstAd.show();
                        }
                        catch (Exception e){

                            e.printStackTrace();
                        }
                    }
                });
            }
            catch (Throwable e){

                e.printStackTrace();
            }
        }
        catch (Throwable e){

            e.printStackTrace();
        }
    }

    /**
     * Returns false if there is no worker, if it is not ready, or if isReady throws.
     */
    public boolean isReadyToShowIstAd(){
        boolean isReady = false;
        try {
            if (null != m_IstAd && m_IstAd.isReady()) {

                isReady = true;
            }
        }
        catch (Throwable e){

        }
        return isReady;
    }

    //插屏广告回调
    private MimoAdListener m_IstMimoAdListener = new MimoAdListener() {
        @Override
        public void onStimulateSuccess() {

        }

        @Override
        public void onAdPresent() {
            // Only this handler checks for null. The others rely on their catch blocks to swallow
            // the NullPointerException, so a null callback is silent either way.
            if(null != m_istCallBack){

                try {
                    Message tmpMsg = new Message();
                    tmpMsg.what = 1;
                    tmpMsg.arg1 = 1;
                    m_istCallBack.handleMessage(tmpMsg);
                }
                catch (Throwable e){

                }
            }
        }

        @Override
        public void onAdClick() {
            try {
                Message tmpMsg = new Message();
                tmpMsg.what = 2;
                tmpMsg.arg1 = 1;
                m_istCallBack.handleMessage(tmpMsg);
            }
            catch (Throwable e){

            }
        }

        @Override
        public void onAdDismissed() {
            try {
                Message tmpMsg = new Message();
                tmpMsg.what = 3;
                tmpMsg.arg1 = 1;
                m_istCallBack.handleMessage(tmpMsg);
            }
            catch (Throwable e){

            }
        }

        @Override
        public void onAdFailed(String s) {
            try {
                Message tmpMsg = new Message();
                tmpMsg.what = -1;
                tmpMsg.arg1 = 1;
                // The SDK's failure text travels as Message.obj.
                tmpMsg.obj = s;
                m_istCallBack.handleMessage(tmpMsg);
            }
            catch (Throwable e){

            }
        }

        // Ignored; a load counts only through isReady, which showIstAd and isReadyToShowIstAd
        // poll.
        @Override
        public void onAdLoaded(int i) {

        }
    };

    //Banner广告回调
    private MimoAdListener m_BnrMimoAdListener = new MimoAdListener() {
        @Override
        public void onStimulateSuccess() {

        }

        @Override
        public void onAdPresent() {
            if(null != m_bannerCallBack){

                try {
                    Message tmpMsg = new Message();
                    tmpMsg.what = 1;
                    tmpMsg.arg1 = 1;
                    // Every banner event carries the layout as obj, letting the caller attach or
                    // remove it.
                    tmpMsg.obj = m_bannerLayout;
                    m_bannerCallBack.handleMessage(tmpMsg);
                }
                catch (Throwable e){

                }
            }
        }

        @Override
        public void onAdClick() {
            if(null != m_bannerCallBack){

                try {
                    Message tmpMsg = new Message();
                    tmpMsg.what = 2;
                    tmpMsg.arg1 = 1;
                    tmpMsg.obj = m_bannerLayout;
                    m_bannerCallBack.handleMessage(tmpMsg);
                }
                catch (Throwable e){

                }
            }
        }

        @Override
        public void onAdDismissed() {
            if(null != m_bannerCallBack){

                try {
                    Message tmpMsg = new Message();
                    tmpMsg.what = 3;
                    tmpMsg.arg1 = 1;
                    tmpMsg.obj = m_bannerLayout;
                    m_bannerCallBack.handleMessage(tmpMsg);
                }
                catch (Throwable e){

                }
            }
        }

        @Override
        public void onAdFailed(String s) {
            if(null != m_bannerCallBack){

                try {
                    Message tmpMsg = new Message();
                    tmpMsg.what = -1;
                    tmpMsg.arg1 = 1;
                    tmpMsg.obj = m_bannerLayout;
                    m_bannerCallBack.handleMessage(tmpMsg);
                }
                catch (Throwable e){

                }
            }
        }

        // Ignored, because loadAndShow displays the banner without further action.
        @Override
        public void onAdLoaded(int i) {

        }
    };
}
