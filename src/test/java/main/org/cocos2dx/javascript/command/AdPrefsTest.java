/*
 * Checks that AdPrefs reads ints and strings from the com.vivo.mobilead_settings preferences and
 * falls back to the given default when a key is missing or holds 0 or an empty string.
 */
package main.org.cocos2dx.javascript.command;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPrefsTest {

    @Test
    public void storedSettingsAreReadAndAStoredZeroOrEmptyStringCountsAsUnset() throws Exception {
        // The singleton outlives a test's Application: start from this one's preferences.
        Field instance = AdPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Resets the singleton so getInstance reads this test's preferences instead of a cached
        // earlier instance.
        instance.set(null, null);
        // commit writes synchronously, so the values are in place before getInstance reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.vivo.mobilead_settings", 0).edit()
                .putInt("splash_ad_time", 7).putInt("banner_ad_time", 0)
                .putString("app_title", "标题").putString("app_desc", "").commit();

        AdPrefs prefs = AdPrefs.getInstance();
        assertEquals(7, prefs.getIntOrDefault("splash_ad_time", 5));
        // The stored 0 counts as unset, so the default 15 comes back.
        assertEquals(15, prefs.getIntOrDefault("banner_ad_time", 15));
        assertEquals("标题", prefs.getStringOrDefault("app_title", "t"));
        // The stored empty string counts as unset, the same as the missing key below.
        assertEquals("d", prefs.getStringOrDefault("app_desc", "d"));
        assertEquals("d", prefs.getStringOrDefault("missing", "d"));
    }
}
