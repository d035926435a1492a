/*
 * Stand-in for the Cocos2d-x JS bridge. No JS engine runs here: evalString logs the script it was
 * given under this class's name, so a run shows which game script the Java side chose.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * The engine's is native, returning int.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
