package cn.sirius.nga.properties;

/** Stand-in for the UC NGA ad SDK (not the real SDK). */
public interface NGAWelcomeListener extends NGAdListener {
    void onTimeTickAd(long millisLeft);
}
