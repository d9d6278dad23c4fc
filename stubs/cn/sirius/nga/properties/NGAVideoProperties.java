package cn.sirius.nga.properties;

import android.app.Activity;

/** Stand-in for the UC NGA ad SDK (not the real SDK): a video request, shown full screen. */
public class NGAVideoProperties extends NGAProperties<NGAVideoListener> {
    public NGAVideoProperties(Activity activity, String appId, String positionId) {
        super(positionId, null);
    }

    @Override
    public NGAdController newController() {
        return new NGAVideoController(this);
    }
}
