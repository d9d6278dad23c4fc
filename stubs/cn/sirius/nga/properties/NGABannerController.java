package cn.sirius.nga.properties;

/** Stand-in for the UC NGA ad SDK (not the real SDK). */
public class NGABannerController extends NGAdController {
    NGABannerController(NGAProperties<?> properties) {
        super(properties);
    }
}
