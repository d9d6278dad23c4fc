package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the UC NGA ad SDK (not the real SDK): a splash request. */
public class NGAWelcomeProperties extends NGAProperties<NGAWelcomeListener> {
    public NGAWelcomeProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(positionId, container);
    }

    @Override
    public NGAdController newController() {
        return new NGAdController(this);
    }
}
