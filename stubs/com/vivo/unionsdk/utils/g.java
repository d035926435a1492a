/*
 * Stand-in for the vivo union SDK's log helper: writes to the Android log.
 */
package com.vivo.unionsdk.utils;

import android.util.Log;

public class g {
    public static void 始(String tag, String message) {
        Log.d(tag, message);
    }
}
