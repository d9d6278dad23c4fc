/*
 * Full-screen activity that loads and shows a rewarded ad and records whether the reward was
 * earned. onCreate starts a spinning loading image, builds the ad worker with a listener, then
 * calls load; the listener then drives the screen. When the ad loads, the spinner is hidden, the
 * reward title shown and the ad displayed; a click, dismissal, load failure or any exception
 * finishes the activity. The earned-reward flag is static, so callers can read it through
 * getHasGetReward after this activity has closed.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanex.fk.mi.R;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class StimulateAdActivity extends Activity {
    private static final String TAG = "StimulateAdActivity";
    private static final String POSITION_ID = "YOUR_POSITION_ID";
    /**
     * Per-instance guard so the success log line is written at most once per activity.
     */
    private boolean mHasStimulate;
    private IAdWorker mWorker;
    /**
     * Shared by every instance: cleared at the start of each onCreate and set by
     * onStimulateSuccess, so it reflects only the most recent ad run.
     */
    private static boolean mHasGetReward = false;
    private ImageView loading;
    private TextView rewardtitle;

    public static boolean getHasGetReward(){return mHasGetReward;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stimulate_ad_layout);

        mHasGetReward = false;
        ViewGroup container = findViewById(R.id.container);
        rewardtitle = findViewById(R.id.reward_title);
        loading = findViewById(R.id.loading_image);
        // Rotates the loading image about its own center (0.5 of width and height) from 0 to 360
        // degrees as a busy indicator until onAdLoaded hides it.
        RotateAnimation ra = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setInterpolator(new LinearInterpolator());
        ra.setDuration(2000);//设置动画持续时间
        ra.setRepeatCount(Animation.INFINITE);//动画的重复次数
        ra.setFillAfter(true);//设置动画结束之后的状态是否是动画的最终状态
        loading.setAnimation(ra);
        // The worker is bound to the container view, so the ad is drawn inside this activity's
        // layout.
        try {
            //初始化 IAdWOrker
            mWorker = AdWorkerFactory.getAdWorker(getApplicationContext(), container, new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.e(TAG, "onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "onAdClick");

                    // Click, dismissal and failure close the activity.
                    finish();
                }

                @Override
                public void onAdDismissed() {
                    Log.e(TAG, "onAdDismissed");
                    finish();

                }

                @Override
                public void onAdFailed(String reason) {
                    Log.e(TAG, "onAdFailed : " + reason);

                    finish();
                }

                // Runs only after load succeeds; it swaps the spinner for the reward title before
                // showing the ad.
                @Override
                public void onAdLoaded(int size) {
                    Log.e(TAG, "onAdLoaded : " + size);
                    try {
                        // If show throws, the error is logged and the activity closes.
                        loading.setVisibility(View.GONE);
                        rewardtitle.setVisibility(View.VISIBLE);
                        mWorker.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    // Set on every call, not just the first; only the logging is guarded by
                    // mHasStimulate.
                    mHasGetReward = true;
                    if (!mHasStimulate) {
                        mHasStimulate = true;
                        Log.e(TAG, "onStimulateSuccess");
                    }
                }
            }, AdType.AD_STIMULATE_DOWNLOAD);
            // Loading begins only after the worker exists; if getAdWorker throws, load is skipped
            // and the catch below closes the activity.
            System.out.println("load ad");
            //加载广告
            mWorker.load(POSITION_ID);
        } catch (Exception e) {
            // On any exception here the activity closes.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Failures are ignored here, including when mWorker was never assigned because creation
        // threw.
        try {
            mWorker.recycle();
        } catch (Exception e) {
        }

    }

    private void recycle() {
        try {
            mWorker.recycle();
        } catch (Exception e) {
        }
    }
}
