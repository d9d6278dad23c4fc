package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for the Xiaomi Mimo ad SDK (not the real SDK): what a worker reports. */
public interface MimoAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdLoaded(int size);

    void onStimulateSuccess();
}
