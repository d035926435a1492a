/*
 * Gives read-only access to the "com.vivo.mobilead_settings" shared preferences through one lazily
 * created instance, built on the context returned by App.getInstance(). Missing keys come back as
 * 0 or as an empty string, and the OrDefault methods treat those values as unset.
 */
package main.org.cocos2dx.javascript.command;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import main.org.cocos2dx.javascript.App;

public final class AdPrefs {
    private static AdPrefs instance;
    private static final byte[] lock = new byte[0];
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private AdPrefs(Context context) {
        initPrefs(context, "com.vivo.mobilead_settings");
    }

    /**
     * Double-checked creation. The outer null test avoids locking after the first call, and the
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static AdPrefs getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AdPrefs(App.getInstance());
                }
            }
        }
        return instance;
    }

    private void initPrefs(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    /**
     * A stored 0 counts as unset. For example, a stored 0 with defaultValue 5 returns 5, so 0 can
     * never be read back through this method.
     */
    public int getIntOrDefault(String key, int defaultValue) {
        int value = getInt(key);
        return value == 0 ? defaultValue : value;
    }

    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    /**
     * A missing key and a stored empty value both fall back. For example, a stored "" with
     * defaultValue "x" returns "x".
     */
    public String getStringOrDefault(String key, String defaultValue) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Returns 0 for a missing key, which is why getIntOrDefault cannot tell a missing key from a
     * stored 0.
     */
    public int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }
}
