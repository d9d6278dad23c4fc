package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the UC NGA ad SDK (not the real SDK): a banner request. */
public class NGABannerProperties extends NGAProperties<NGABannerListener> {
    public NGABannerProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(positionId, container);
    }

    @Override
    public NGAdController newController() {
        return new NGABannerController(this);
    }
}
