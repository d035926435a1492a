/*
 * Stand-in for the vivo union SDK's facts about itself: its version, and whether the maker is vivo.
 */
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.os.Build;

public class c_2 {
    public static final String VERSION = "stand-in-1.0";

    public static String 驶(Context context) {
        return VERSION;
    }

    public static boolean 驶() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
