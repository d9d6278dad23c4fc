/*
 * Holds the splash ad position id and a text form of it.
 */
package com.solmebex.AdThdMul.proto;

public class AdConfig {
    // 开屏广告位id
    public static final String welcomeId = "YOUR_WELCOME_ID";

    public static String toStringFormat() {
        return "AdConfig{welcomeId=" + welcomeId + "}";
    }
}
