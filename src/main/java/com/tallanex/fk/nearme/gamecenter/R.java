package com.tallanex.fk.nearme.gamecenter;

/**
 * Auto-generated resource classes for accessing resources in source code.
 */
public final class R {
    public static final class mipmap {
        public static final int ic_launcher=0x7f010000;
    }

    public static final class string {
        public static final int app_name=0x7f020000;
        public static final int back_again_quit=0x7f020001;
        public static final int you_are_leaving=0x7f020002;
    }
}
