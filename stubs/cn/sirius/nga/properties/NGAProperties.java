package cn.sirius.nga.properties;

import android.view.ViewGroup;

/**
 * Stand-in for the UC NGA ad SDK (not the real SDK): one ad request, its position id, the
 * container that shows it (if any) and its listener.
 */
public abstract class NGAProperties<L extends NGAdListener> {
    private final String mPositionId;
    private final ViewGroup mContainer;
    private L mListener;

    NGAProperties(String positionId, ViewGroup container) {
        mPositionId = positionId;
        mContainer = container;
    }

    public void setListener(L listener) {
        mListener = listener;
    }

    public L getListener() {
        return mListener;
    }

    public String getPositionId() {
        return mPositionId;
    }

    ViewGroup getContainer() {
        return mContainer;
    }

    public abstract NGAdController newController();
}
