package com.mylib.ad.mul.lib;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
