package cn.sirius.nga.properties;

import cn.sirius.nga.NGASDK;

/** Stand-in for the UC NGA ad SDK (not the real SDK): a video reports its end after showing. */
public class NGAVideoController extends NGAdController {
    NGAVideoController(NGAProperties<?> properties) {
        super(properties);
    }

    @Override
    public void showAd() {
        super.showAd();
        NGASDK.post(() -> ((NGAVideoListener) mProperties.getListener()).onCompletedAd());
    }
}
