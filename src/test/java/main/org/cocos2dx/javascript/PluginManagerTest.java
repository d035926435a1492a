/*
 * Checks that PluginManager reads the plugin classes from project.json in the context's assets,
 * builds them, and forwards each AppActivity callback to them in order. RecordingPlugin appends
 * the name of each lifecycle call to a static list. The list is cleared after initWithView, so
 * only the callbacks that follow are compared.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import main.org.cocos2dx.javascript.plugin.PluginLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {
    /**
     * Static because PluginManager builds plugins with their no-argument constructor and cannot
     * hand them a list. Its contents are the callback names in arrival order.
     */
    static final List<String> calls = new ArrayList<>();

    /** Listed twice in the test's project.json, around an entry that names no class. */
    public static class RecordingPlugin implements PluginLifecycle {
        /**
         * The set-up, intent, result, saved-state and configuration methods record nothing, so
         * they never show up in the expected list.
         */
        public void initWithView(GLSurfaceView view) { }
        public void attachContext(Context context) { }
        public void onCreate(Bundle savedInstanceState) { calls.add("onCreate"); }
        public void onRestoreInstanceState(Bundle savedInstanceState) { calls.add("onRestoreInstanceState"); }
        public void onStart() { calls.add("onStart"); }
        public void onRestart() { calls.add("onRestart"); }
        public void onResume() { calls.add("onResume"); }
        public void onPause() { calls.add("onPause"); }
        public void onStop() { calls.add("onStop"); }
        public void onDestroy() { calls.add("onDestroy"); }
        public void onBackPressed() { calls.add("onBackPressed"); }
        public void onNewIntent(Intent intent) { }
        public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        public void onSaveInstanceState(Bundle outState) { }
        public void onConfigurationChanged(Configuration newConfig) { }
    }

    /** A context whose assets are those of the given APK, or none for null. */
    private static Context withAssets(Context base, String apk) throws Exception {
        // The constructor and addAssetPath are reached by reflection because neither is in the
        // public SDK. With no path added, the asset manager finds no project.json.
        AssetManager assets = AssetManager.class.getConstructor().newInstance();
        if (apk != null) {
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk);
        }
        // Only getAssets is replaced; every other call goes to the base context.
        return new ContextWrapper(base) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    @Test
    public void eachAppActivityCallbackReachesTheSameNamedMethodOfThePluginsBuiltBeforeABadEntry() throws Exception {
        // Only created here, so the start, resume and later callbacks all come after the plugins
        // are installed.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = controller.get();
        // The APK's project.json lists RecordingPlugin twice around a bad entry. Each name appears
        // once in the expected list, so only the instance built before the bad entry receives
        // calls.
        PluginManager.getInstance().initWithView(null, withAssets(activity, "target/test-assets.ap_"));
        calls.clear();

        controller.start().restoreInstanceState(new Bundle()).resume();
        activity.onBackPressed();
        controller.pause().stop().restart().stop().destroy();

        // Robolectric's order: onRestoreInstanceState falls between onStart and onResume, and
        // restart runs onRestart and then onStart again.
        assertEquals(List.of("onStart", "onRestoreInstanceState", "onResume", "onBackPressed", "onPause", "onStop",
                "onRestart", "onStart", "onStop", "onDestroy"), calls);
    }

    @Test
    public void aMissingProjectJsonLeavesNoPlugins() throws Exception {
        // With no project.json, onStart reaches no plugin at all.
        PluginManager.getInstance().initWithView(null, withAssets(org.robolectric.RuntimeEnvironment.getApplication(), null));
        calls.clear();
        PluginManager.getInstance().onStart();
        assertEquals(List.of(), calls);
    }
}
