/*
 * Callbacks a plugin receives: the GL view and the context handed over at start-up, then one
 * method for each Activity event, each called with that event's own arguments. PluginManagerTest
 * records the order in which they arrive.
 */
package main.org.cocos2dx.javascript.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * A plugin listed in project.json's serviceClassPath. PluginManager builds it with its no-argument
 * constructor and forwards each Activity callback to the method of the same name.
 */
public interface PluginLifecycle {
    void initWithView(GLSurfaceView view);

    void attachContext(Context context);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onConfigurationChanged(Configuration newConfig);
}
