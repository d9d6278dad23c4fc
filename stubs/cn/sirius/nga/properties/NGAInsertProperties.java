package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the UC NGA ad SDK (not the real SDK): an interstitial request. */
public class NGAInsertProperties extends NGAProperties<NGAInsertListener> {
    public NGAInsertProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(positionId, container);
    }

    @Override
    public NGAdController newController() {
        return new NGAInsertController(this);
    }
}
