package com.xiaomi.ad.common.pojo;

/** Stand-in for the Xiaomi Mimo ad SDK (not the real SDK): the kinds of ad a worker holds. */
public enum AdType {
    AD_SPLASH, AD_BANNER, AD_INTERSTITIAL, AD_STIMULATE_DOWNLOAD
}
