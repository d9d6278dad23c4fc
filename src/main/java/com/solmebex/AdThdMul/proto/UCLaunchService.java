/*
 * Drives the NGA SDK for splash, banner, interstitial and video ads from one lazily created
 * instance. Init initializes the SDK with an app id read from manifest meta-data and shows a
 * splash ad on success. getAdObj with UI type "2" starts a banner reload loop that puts each
 * banner in its own window at the bottom of the screen. cacheAd preloads an interstitial ("3") or
 * a video ("4"), and showAd later plays whichever is ready, video first. SDK listener events
 * update the controllers and ready flags and are passed as Message objects to the callbacks stored
 * by getAdObj and showAd.
 */
package com.solmebex.AdThdMul.proto;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.solmebex.Shell.Core.AdInfos;
import com.solmebex.Shell.Core.CoreMain;
import com.mylib.ad.mul.lib.BuildConfig;

import java.util.HashMap;
import java.util.Map;

public class UCLaunchService {
    // 保存供调取的实例
    private static UCLaunchService m_this = null;
    /**
     * Filled by getDefaultId from the manifest meta-data key CM_UC_APPID. A missing key becomes
     * the text "null" through the string concatenation, and a failed lookup leaves it empty.
     */
    private static String m_appId = "";
    /**
     * Read by isReadyToVideoShowAd. loadInsertAd clears it before each request, so an interstitial
     * still loading is not reported as ready.
     */
    private static boolean m_IsCachedInsert = false;
    private static boolean m_IsCachedVideo = false;
    /**
     * showAd stores its callback in one of these per call: m_videoCallBack when a video is cached,
     * m_innerCallBack otherwise. The banner callback is set only by getAdObj.
     */
    private Handler.Callback m_videoCallBack = null;
    private Handler.Callback m_bannerCallBack  = null;
    private Handler.Callback m_innerCallBack = null;
    private FrameLayout m_bannerLayout  = null;
    private NGABannerController mBannerController;
    private RelativeLayout mBannerView;
    /**
     * Assigned in loadBannerAd before its first addView. Each removeView is guarded by mBannerView
     * having a parent, which only that addView gives, so this is set whenever removal runs.
     */
    private ViewManager mWindowManager;
    private NGAInsertController mInsertController;
    private NGAInsertProperties mInsertProperties;
    private NGABannerProperties mBannerProperties;
    private NGAVideoController mVideoController;
    /**
     * Replaced by getAdObj. Its m_AdPara becomes the banner position id that loadBannerAd passes
     * to the SDK.
     */
    private AdInfos adbannerInfo = new AdInfos();
    private NGAWelcomeProperties mWelcomeProperties;


    /**
     * Splash events are only logged, and no callback hears of them.
     */
    private NGAWelcomeListener mWelcomeAdListener = new NGAWelcomeListener() {
        @Override
        public void onShowAd() {

            Log.d("testlog", "onShowAd:");
        }

        @Override
        public void onCloseAd() {

            Log.d("testlog", "onCloseAd:");
        }

        @Override
        public void onClickAd() {

            Log.d("testlog", "onClickAd");
        }

        @Override
        public void onErrorAd(int i, String s) {

            Log.d("testlog", "onErrorAd:" + s);
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T t) {

            Log.d("testlog", "onReadyAd:" );
        }

        @Override
        public void onRequestAd() {

            Log.d("testlog", "onRequestAd:");
        }


        @Override
        public void onTimeTickAd(long l) {

        }
    };
    private UCLaunchService() {
        // getDefaultId runs on first getInstance, so CoreMain's context must exist by then;
        // otherwise the exception is caught and m_appId stays empty.
        getDefaultId();
    }
    // 实例化
    public static synchronized UCLaunchService getInstance() {
        if (m_this == null) {
            m_this = new UCLaunchService();
        }
        return m_this;
    }

    public void getDefaultId(){
        try {
            ApplicationInfo appInfo = CoreMain.getContext().getPackageManager().getApplicationInfo(CoreMain.getContext().getPackageName(), PackageManager.GET_META_DATA);
            m_appId = "" + appInfo.metaData.getString("CM_UC_APPID");
        }catch (Throwable e){
            e.printStackTrace();
        }

    }


    public void Init(){
        try {
            // Without an activity, initialization runs once more after 1000 ms on the main thread
            // and is not retried again, so a still-missing activity is handed to initSdk as null.
            if (CoreMain.getActivity() == null){
                // 没有Activity时延迟初始化
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
                    public void run() {
                        try {
                            initSdk(CoreMain.getActivity(), new NGASDK.InitCallback() {

                                @Override
                                public void success() {
                                    // A splash is shown right after a successful init; a failed
                                    // init is only logged, so no splash appears.
                                    showOpenAd(CoreMain.getActivity());
                                    Log.d("testlog", "success" );
                                }

                                @Override
                                public void fail(Throwable throwable) {
                                    Log.d("testlog", "fail" );
                                }


                            });
                        }catch (Throwable e){
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }else {
                // With an activity already present, init starts at once on the calling thread.
                initSdk(CoreMain.getActivity(), new NGASDK.InitCallback() {

                    @Override
                    public void success() {
                        showOpenAd(CoreMain.getActivity());
                        Log.d("testlog", "success" );
                    }

                    @Override
                    public void fail(Throwable throwable) {
                        Log.d("testlog", "fail" );
                    }


                });
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    private static void initSdk(Activity mContext, NGASDK.InitCallback initCallback) {
        Log.d("", AdConfig.toStringFormat());
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> args = new HashMap<String, Object>();
        // The SDK receives only the app id and the build's debug flag and reports back through
        // initCallback.
        args.put("appId", m_appId);
        args.put("debugMode", BuildConfig.DEBUG);
        ngasdk.init(mContext, args, initCallback);
    }

    public void showOpenAd(Activity mContext) {
        Log.d("testlog", "m_appId:" + m_appId);
        Log.d("testlog", "welcomeId:" + AdConfig.welcomeId);
        // The splash container is built from the application context and laid over the activity's
        // content, where the SDK shows the splash.
        RelativeLayout tmpLayout = new RelativeLayout(CoreMain.getContext());
        mContext.addContentView(tmpLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.mWelcomeProperties = new NGAWelcomeProperties(mContext, m_appId, AdConfig.welcomeId, tmpLayout);
        this.mWelcomeProperties.setListener(mWelcomeAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        // The SDK fills tmpLayout asynchronously; its events reach mWelcomeAdListener.
        ngasdk.loadAd(this.mWelcomeProperties);
    }

    /**
     * Only UI type "2" is handled. It stores the callback and the request, then starts the banner
     * loop after 10000 ms; a loop already waiting is dropped, so one loop runs.
     */
    public void getAdObj(AdInfos adInfo, Handler.Callback callBack) {
        if (adInfo.m_AdUiTp.equals("2")) {
            this.m_bannerCallBack = callBack;
            adbannerInfo = adInfo;
            mHandler.removeCallbacks(mBannerReloader);
            mHandler.postDelayed(mBannerReloader, 10000);
            return;
        }
    }
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that first
     * creates the instance; that thread runs the banner loop and must have a looper.
     */
    Handler mHandler = new Handler();
    // 定时重新加载横幅广告
    // Every 30000 ms; once the activity is finishing or destroyed, its banner window is removed
    // and the loop ends.
    Runnable mBannerReloader=new Runnable() {
        public void run() {
            if (CoreMain.getActivity().isFinishing() || CoreMain.getActivity().isDestroyed()) {
                if (mBannerView != null && mBannerView.getParent() != null) {
                    mWindowManager.removeView(mBannerView);
                }
                return;
            }
            // Example: getAdObj at 0 ms loads the first banner at 10000 ms, then reloads at 40000
            // and 70000 ms, each load replacing the previous window.
            loadBannerAd(CoreMain.getActivity(),adbannerInfo);
            mHandler.postDelayed(this, 30000);
        }
    };
    /**
     * Each call removes the previous banner window, adds a new wrap-content window at bottom
     * center and starts an SDK load into it. The window stays GONE until onReadyAd calls
     * showBannerAd, so a failed load shows nothing.
     */
    public void loadBannerAd(Activity mContext, AdInfos adInfo) {

        if (mBannerView != null && mBannerView.getParent() != null) {
            mWindowManager.removeView(mBannerView);
        }
        mBannerView = new RelativeLayout(mContext);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Not focusable, so key input keeps reaching the activity under the banner window.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mBannerView, params);

        mBannerProperties = new NGABannerProperties(mContext, m_appId, adInfo.m_AdPara, mBannerView);
        mBannerProperties.setListener(mBannerAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(mBannerProperties);
        mBannerView.setVisibility(View.GONE);
    }

    /**
     * Banner events reach m_bannerCallBack with arg1=1 and what=1 for request, 2 for close, 3 for
     * error; show and click are not reported.
     */
    private NGABannerListener mBannerAdListener = new NGABannerListener() {
        @Override
        public void onShowAd() {

        }

        @Override
        public void onCloseAd() {
            // Clearing the controller makes showBannerAd a no-op until the next onReadyAd.
            mBannerController = null;
            mBannerView.setVisibility(View.GONE);
            if (m_bannerCallBack != null){
                try {
                    Message tmpMsg = new Message();
                    tmpMsg.what = 2;
                    tmpMsg.arg1 = 1;
                    tmpMsg.obj = m_bannerLayout;
                    m_bannerCallBack.handleMessage(tmpMsg);
                }catch (Throwable e){}
            }
        }

        @Override
        public void onClickAd() {

        }

        @Override
        public void onErrorAd(int i, String s) {
            if (m_bannerCallBack != null){
                try {
                    Message tmpMsg = new Message();
                    tmpMsg.what = 3;
                    tmpMsg.arg1 = 1;
                    tmpMsg.obj = m_bannerLayout;
                    m_bannerCallBack.handleMessage(tmpMsg);
                }catch (Throwable e){}
            }
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T t) {

            // The controller must be stored before showBannerAd, which does nothing while it is
            // null.
            mBannerController = (NGABannerController) t;

            showBannerAd(CoreMain.getActivity());
        }

        @Override
        public void onRequestAd() {
            if (m_bannerCallBack != null){
                try {
                    Message tmpMsg = new Message();
                    tmpMsg.what = 1;
                    tmpMsg.arg1 = 1;
                    tmpMsg.obj = m_bannerLayout;
                    m_bannerCallBack.handleMessage(tmpMsg);
                }catch (Throwable e){}
            }
        }

    };

    private void showBannerAd( Activity mContext) {
        if (mBannerController != null) {
            mBannerController.showAd();
            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    private void loadInsertAd(Activity mContext, String insertPosId) {
        m_IsCachedInsert = false;
        // No container view is passed for the interstitial, unlike the splash and banner.
        mInsertProperties = new NGAInsertProperties(mContext, m_appId, insertPosId, null);
        mInsertProperties.setListener(mInsertAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(mInsertProperties);
    }

    /**
     * Does nothing when no interstitial controller is held, so a posted show from showAd can
     * safely run late.
     */
    private void showInsertAd(Activity mContext) {
        if (mInsertController != null) {
            mInsertController.showAd();
        }
    }

    /**
     * The interstitial counts as ready only from onReadyAd until the next show, click, close or
     * error event. Show, click, close and error are reported to m_innerCallBack.
     */
    private NGAInsertListener mInsertAdListener = new NGAInsertListener() {
        @Override
        public void onShowAd() {
            m_IsCachedInsert = false;
            report(m_innerCallBack, 1);
        }

        @Override
        public void onCloseAd() {
            // Close also drops the controller, so showInsertAd does nothing until a new load
            // reaches onReadyAd.
            mInsertController = null;
            m_IsCachedInsert = false;
            report(m_innerCallBack, 3);
        }

        @Override
        public void onClickAd() {
            m_IsCachedInsert = false;
            report(m_innerCallBack, 2);
        }

        @Override
        public void onErrorAd(int i, String s) {
            m_IsCachedInsert = false;
            report(m_innerCallBack, -1);
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T t) {
            mInsertController = (NGAInsertController) t;
            m_IsCachedInsert = true;
        }

        @Override
        public void onRequestAd() {

        }

    };

    /**
     * Reports an event to the caller of showAd, arg1 always 1. Exceptions thrown by the callback
     * are swallowed.
     */
    private static void report(Handler.Callback callBack, int what) {
        if (callBack != null) {
            try {
                Message tmpMsg = new Message();
                tmpMsg.what = what;
                tmpMsg.arg1 = 1;
                callBack.handleMessage(tmpMsg);
            }catch (Throwable e){}
        }
    }

    public void loadVideoAd(Activity mContext, String videoPosId) {
        m_IsCachedVideo = false;
        // The controller delivered by onReadyAd is the one showAd checks with hasCacheAd.
        NGAVideoProperties properties = new NGAVideoProperties(mContext, m_appId, videoPosId);
        properties.setListener(mVideoAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(properties);
    }


    /**
     * Same ready-flag rule and reports as the interstitial, to m_videoCallBack. An error also
     * drops the controller.
     */
    private NGAVideoListener mVideoAdListener = new NGAVideoListener() {
        @Override
        public void onShowAd() {
            m_IsCachedVideo = false;
            report(m_videoCallBack, 1);
        }

        @Override
        public void onCloseAd() {
            mVideoController = null;
            m_IsCachedVideo = false;
            report(m_videoCallBack, 3);
        }

        @Override
        public void onClickAd() {
            m_IsCachedVideo = false;
            report(m_videoCallBack, 2);
        }

        @Override
        public void onErrorAd(int i, String s) {
            // With the controller gone, the next showAd falls back to the interstitial path.
            mVideoController = null;
            m_IsCachedVideo = false;
            report(m_videoCallBack, -1);
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T t) {
            mVideoController = (NGAVideoController) t;
            m_IsCachedVideo = true;
        }


        @Override
        public void onRequestAd() {

        }


        @Override
        public void onCompletedAd() {

        }

    };

    /**
     * Tears down any earlier ad of the same type, then loads a new one on the current activity
     * with m_AdPara as the position id. Type "3" gives an interstitial, "4" a video, and other
     * types do nothing. The two steps are guarded separately, so a failing teardown still lets the
     * load run.
     */
    public void cacheAd(AdInfos adInfo) {
        try {
            if (adInfo.m_AdUiTp.equals("3")) {
                if (mInsertController != null) {
                    mInsertController.cancelAd();
                    mInsertController.closeAd();
                    mInsertController = null;
                }
            }else if (adInfo.m_AdUiTp.equals("4")){
                if (mVideoController != null) {
                    // The destroyed video controller stays in the field until the new load's
                    // onReadyAd replaces it.
                    mVideoController.destroyAd();
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        try {
            if (adInfo.m_AdUiTp.equals("3")) {
                loadInsertAd(CoreMain.getActivity(),adInfo.m_AdPara);
                return;
            }
            if (adInfo.m_AdUiTp.equals("4")){
                loadVideoAd(CoreMain.getActivity(),adInfo.m_AdPara);
                return;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * Plays a cached video if the controller has one, otherwise the ready interstitial, and stores
     * the callback only for that kind; it does nothing when neither is ready. Display is posted to
     * the main looper, so it runs after this call returns.
     */
    public void showAd(Handler.Callback callBack){
        try {
            if (isReadyToVideoShowAd()){
                if (mVideoController != null && mVideoController.hasCacheAd()){
                    m_videoCallBack = callBack;
                }else {
                    m_innerCallBack = callBack;
                }
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Checked again when the post runs, because the video cache can
                                // change between the call and this run.
                                if (mVideoController != null && mVideoController.hasCacheAd()){
                                    mVideoController.showAd();
                                }else {
                                    showInsertAd(CoreMain.getActivity());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Also true for a ready interstitial: no video controller with m_IsCachedInsert true gives
     * true. A throwing hasCacheAd counts as not ready.
     */
    public boolean isReadyToVideoShowAd(){
        boolean tmpRst = false;
        try {
            if ((mVideoController != null && mVideoController.hasCacheAd()) || m_IsCachedInsert){
                tmpRst = true;
            }
        }catch (Throwable e){

        }
        return tmpRst;
    }
}
