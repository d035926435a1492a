/*
 * Base activity that, on creation, records itself as the context for launching other activities
 * and then calls the subclass's initContent, so subclasses set up their screen there rather than
 * in onCreate.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseAdActivity extends Activity {
    private Context hostContext;
    protected void logMessage(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = this;
        initContent();
    }

    /**
     * Allows ads in every case here; SplashAdActivity overrides it.
     */
    public boolean isAdAllowed(boolean starting) {
        return true;
    }

    protected abstract void initContent();

    protected void launchActivity(Class<? extends Activity> activityClass) {
        Intent intent = new Intent();
        intent.setClass(hostContext, activityClass);
        startActivity(intent);
    }
}
