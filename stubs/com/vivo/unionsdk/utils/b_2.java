/*
 * Stand-in for the vivo union SDK's device facts: the build user and model from android.os.Build,
 * the open ids from Settings.Secure.ANDROID_ID (null where the device has none), and the IMEI only
 * where the phone-state permission is granted.
 */
package com.vivo.unionsdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class b_2 {
    public static String 始() {
        return Build.USER;
    }

    public static String 驶() {
        return Build.MODEL;
    }

    public static MiitHelper.b_2 始(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? null : new MiitHelper.b_2(androidId, androidId, androidId);
    }

    public static String 驶(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
