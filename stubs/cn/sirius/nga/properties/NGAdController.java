package cn.sirius.nga.properties;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.sirius.nga.NGASDK;

import standin.AdPlaceholder;

/**
 * Stand-in for the UC NGA ad SDK (not the real SDK): a loaded ad. It holds a cached ad from ready
 * until shown or destroyed; showing puts a placeholder into the request's container, if it has one.
 */
public class NGAdController {
    final NGAProperties<?> mProperties;
    private boolean mCached = true;
    private View mAdView = null;

    NGAdController(NGAProperties<?> properties) {
        mProperties = properties;
    }

    public boolean hasCacheAd() {
        return mCached;
    }

    public void showAd() {
        Log.i(NGASDK.TAG, "show " + getClass().getSimpleName() + " positionId=" + mProperties.getPositionId());
        mCached = false;
        NGASDK.post(() -> {
            ViewGroup container = mProperties.getContainer();
            if (container != null) {
                mAdView = AdPlaceholder.addTo(container, 0xFFC62828, v -> mProperties.getListener().onClickAd());
            }
            mProperties.getListener().onShowAd();
        });
    }

    public void closeAd() {
        NGASDK.post(() -> {
            if (mAdView != null) {
                mProperties.getContainer().removeView(mAdView);
            }
            mProperties.getListener().onCloseAd();
        });
    }

    public void cancelAd() {
        mCached = false;
    }

    public void destroyAd() {
        mCached = false;
    }
}
