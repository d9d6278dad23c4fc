package cn.sirius.nga;

/** Stand-in for the UC NGA ad SDK (not the real SDK): the one SDK instance. */
public class NGASDKFactory {
    private static final NGASDK sSdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sSdk;
    }
}
