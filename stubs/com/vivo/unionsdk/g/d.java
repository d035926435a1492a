/*
 * Stand-in for the vivo union SDK's channel info: the installer of a package, "" for none.
 */
package com.vivo.unionsdk.g;

import android.content.Context;

public class d {
    public static String 始(Context context, String packageName) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(packageName);
            return installer == null ? "" : installer;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
