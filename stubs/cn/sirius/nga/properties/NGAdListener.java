package cn.sirius.nga.properties;

/** Stand-in for the UC NGA ad SDK (not the real SDK): what every kind of ad reports. */
public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int code, String message);
}
