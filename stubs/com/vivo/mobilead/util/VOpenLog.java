/*
 * Stand-in for the vivo ad SDK's log helper: writes to the Android log.
 */
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
