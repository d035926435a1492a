/*
 * Keeps one shared PluginManager that reads the project.json asset, creates an object for each
 * class name in its serviceClassPath array, and passes each Android lifecycle call to those
 * objects in list order. initWithView is the entry point: it stores the context, calls
 * loadPlugins, then gives the GL view to every plugin. Every other forwarding method loops over
 * the plugins list, which stays null until loadPlugins has run, so each of them throws
 * NullPointerException if called before initWithView or loadPlugins.
 */
package main.org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import main.org.cocos2dx.javascript.plugin.PluginLifecycle;

public class PluginManager {
    /**
     * Created on the first getInstance call and kept in a static field, so every caller shares one
     * plugin list and one context.
     */
    private static PluginManager instance = null;
    /**
     * Order follows the serviceClassPath array; loadPlugins swaps in a new list rather than adding
     * to the old one, so a second load drops the earlier plugin objects.
     */
    private List<PluginLifecycle> plugins;
    private Context context = null;

    /**
     * Joins the lines with no separator, so line breaks vanish from the result.
     */
    private String readAssetFile(Context context, String path) {
        StringBuilder   result = new StringBuilder();

        AssetManager assetManager = context.getAssets();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(path)))) {

            String line = "";

            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        }
        catch (IOException e) {
            e.printStackTrace();

            // On any read error, including a missing file, the partial text is cleared and the
            // caller gets an empty string, which then makes the JSONObject constructor in
            // loadPlugins throw.
            result.delete(0, result.length());
        }

        return result.toString().trim();
    }

    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }

        return instance;
    }

    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only updates the stored context and tells each plugin; the plugin list is not reloaded, so
     * readAssetFile sees this context only on the next loadPlugins call.
     */
    public void attachContext (Context context) {
        this.context = context;

        for (PluginLifecycle plugin : plugins) {
            plugin.attachContext(context);
        }
    }

    public void onNewIntent(Intent intent) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onNewIntent(intent);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onConfigurationChanged(newConfig);
        }
    }

    public void initWithView(GLSurfaceView view, Context context) {
        // Must be stored before loadPlugins, because readAssetFile opens the asset through
        // this.context.
        this.context = context;

        loadPlugins();

        for (PluginLifecycle plugin : plugins) {
            plugin.initWithView(view);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onCreate(savedInstanceState);
        }
    }

    /**
     * Catches and prints every failure: a missing asset, bad JSON, a missing serviceClassPath key,
     * an unknown class name, a class without an accessible no-argument constructor, or a class
     * that does not implement PluginLifecycle, whose cast throws ClassCastException. Objects made
     * before the failure are kept; with three names where the second cannot be found, plugins ends
     * up holding only the first.
     */
    public void loadPlugins () {
        List<PluginLifecycle> tmpArr = new ArrayList<PluginLifecycle>();

        try {
            String configStr = readAssetFile(this.context, "project.json");

            JSONObject jsonObj = new JSONObject(configStr);
            JSONArray serviceClass = jsonObj.getJSONArray("serviceClassPath");

            if (serviceClass == null) {
                return;
            }

            int count = serviceClass.length();

            for (int index = 0; index < count; index += 1) {
                String className= serviceClass.getString(index);
                Class<?> classObj = Class.forName(className);
                Object object = classObj.newInstance();

                tmpArr.add((PluginLifecycle)object);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after a caught exception as well, so a failed load still leaves a non-null,
        // possibly empty list and the forwarding methods do not throw.
        plugins = tmpArr;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onSaveInstanceState(outState);
        }
    }

    public void onStart() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onStart();
        }
    }

    public void onResume() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onResume();
        }
    }

    public void onPause() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onPause();
        }
    }

    public void onStop() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onStop();
        }
    }

    public void onDestroy() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onDestroy();
        }
    }

    public void onRestart() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onRestart();
        }
    }

    public void onBackPressed() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onBackPressed();
        }
    }
}
