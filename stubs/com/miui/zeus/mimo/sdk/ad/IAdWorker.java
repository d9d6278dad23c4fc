package com.miui.zeus.mimo.sdk.ad;

/** Stand-in for the Xiaomi Mimo ad SDK (not the real SDK): one ad of one type. */
public interface IAdWorker {
    void load(String positionId);

    void loadAndShow(String positionId);

    void show();

    boolean isReady();

    void recycle();
}
