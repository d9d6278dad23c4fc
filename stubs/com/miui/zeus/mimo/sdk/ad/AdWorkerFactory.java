package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import standin.AdPlaceholder;

/**
 * Stand-in for the Xiaomi Mimo ad SDK (not the real SDK). A worker's load fails before
 * MimoSdk.init or for an empty position id, and else makes it ready; show puts a placeholder
 * into its container. Callbacks arrive later on the main looper.
 */
public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context context, ViewGroup container,
                                        MimoAdListener listener, AdType type) {
        return new Worker(container, listener, type);
    }

    private static class Worker implements IAdWorker {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final ViewGroup mContainer;
        private final MimoAdListener mListener;
        private final AdType mType;
        private boolean mReady = false;
        private boolean mRecycled = false;
        private View mAdView = null;

        Worker(ViewGroup container, MimoAdListener listener, AdType type) {
            mContainer = container;
            mListener = listener;
            mType = type;
        }

        @Override
        public void load(String positionId) {
            load(positionId, false);
        }

        @Override
        public void loadAndShow(String positionId) {
            load(positionId, true);
        }

        private void load(final String positionId, final boolean andShow) {
            Log.i(MimoSdk.TAG, "load " + mType + " positionId=" + positionId);
            mHandler.post(() -> {
                if (mRecycled) {
                    return;
                }
                if (!MimoSdk.isInitialized()) {
                    mListener.onAdFailed("sdk not initialised");
                } else if (positionId == null || positionId.length() == 0) {
                    mListener.onAdFailed("empty position id");
                } else {
                    mReady = true;
                    mListener.onAdLoaded(1);
                    if (andShow) {
                        show();
                    }
                }
            });
        }

        @Override
        public void show() {
            Log.i(MimoSdk.TAG, "show " + mType);
            mHandler.post(() -> {
                if (mRecycled || !mReady) {
                    return;
                }
                mReady = false;
                mAdView = AdPlaceholder.addTo(mContainer, 0xFF6A1B9A, v -> mListener.onAdClick());
                mListener.onAdPresent();
                if (mType == AdType.AD_STIMULATE_DOWNLOAD) {
                    mListener.onStimulateSuccess();
                }
            });
        }

        @Override
        public boolean isReady() {
            return mReady;
        }

        @Override
        public void recycle() {
            Log.i(MimoSdk.TAG, "recycle " + mType);
            mRecycled = true;
            mReady = false;
            if (mAdView != null) {
                mContainer.removeView(mAdView);
            }
        }
    }
}
