package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sirius.nga.properties.NGAProperties;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.sirius.nga.properties.NGAdListener;

import java.util.Map;

/**
 * Stand-in for the UC NGA ad SDK (not the real SDK). init fails without an app id; loadAd reports
 * the request, then an error for an empty position id or a ready controller of the properties'
 * kind, which a splash then shows at once. Callbacks arrive later on the main looper.
 */
public class NGASDK {
    public static final String TAG = "NGAStandIn";
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    public void init(Activity activity, Map<String, Object> args, final InitCallback callback) {
        final Object appId = args.get("appId");
        Log.i(TAG, "init appId=" + appId + " debugMode=" + args.get("debugMode"));
        post(() -> {
            if (appId == null || appId.toString().length() == 0) {
                callback.fail(new IllegalArgumentException("no appId"));
            } else {
                callback.success();
            }
        });
    }

    public void loadAd(final NGAProperties<?> properties) {
        final String positionId = properties.getPositionId();
        Log.i(TAG, "load " + properties.getClass().getSimpleName() + " positionId=" + positionId);
        post(() -> {
            NGAdListener listener = properties.getListener();
            listener.onRequestAd();
            if (positionId == null || positionId.length() == 0) {
                listener.onErrorAd(1, "empty position id");
            } else {
                NGAdController controller = properties.newController();
                listener.onReadyAd(controller);
                if (properties instanceof NGAWelcomeProperties) {
                    controller.showAd();
                }
            }
        });
    }
}
