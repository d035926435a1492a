/*
 * Starts the union SDK, the ad SDK and the analytics remote config once per process in onCreate,
 * publishes the Application through the static instance field and registers a lifecycle tracker.
 * The tracker counts started activities to tell when the app goes to the background and comes
 * back, leaving out ad activities that report they are not allowed.
 */
package main.org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import main.org.cocos2dx.javascript.ad.BaseAdActivity;

public class App extends Application {

    private ActivityTracker mActivityTracker;

    /**
     * Assigned in onCreate only after initSdk returns, so getInstance() yields null before then,
     * including during that call.
     */
    public static App instance;
    public static App getInstance(){
        return instance;
    }
    private static String tag = "APPLJJ";



    @Override
    public void onCreate() {
        super.onCreate();
        // vivo
        String appid = "YOUR_VIVO_APP_ID";


        VivoUnionSDK.initSdk(this, appid, false);

        instance = this;
        VivoAdManager.getInstance().init(this, "YOUR_VIVO_AD_MEDIA_ID");

        UMRemoteConfig mRemoteConfig = UMRemoteConfig.getInstance();
        mRemoteConfig.setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(true).build());
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_BOX, null);

        mActivityTracker = new ActivityTracker();
        registerActivityLifecycleCallbacks(mActivityTracker);

    }

    /**
     * Driven by the lifecycle callbacks on the main thread; startedCount rises on each counted
     * start and falls on each counted stop.
     */
    private class ActivityTracker implements ActivityLifecycleCallbacks {

        /**
         * Starts true, so the very first start (count 0 to 1) does not set justEnteredForeground.
         */
        private boolean inForeground = true;
        private int startedCount = 0;
        private boolean justEnteredForeground = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // An ad activity whose isAdAllowed(true) is false is not counted here, and
            // onActivityStopped skips it through isAdAllowed(false); the two answers must match
            // for the same activity or the count drifts away from zero.
            if (activity instanceof BaseAdActivity && !((BaseAdActivity) activity).isAdAllowed(true)) {
                return;
            }
            ++startedCount;
            // Example: after the last counted stop sets inForeground false, the next start takes
            // the count from 0 to 1 and sets justEnteredForeground; a second start (count 2)
            // clears it again.
            if (!inForeground && startedCount == 1) {
                inForeground = true;
                justEnteredForeground = true;
            } else {
                justEnteredForeground = false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity instanceof BaseAdActivity && !((BaseAdActivity) activity).isAdAllowed(false)) {
                return;
            }
            --startedCount;
            // Only the stop that brings the count back to 0 marks the app as in the background.
            if (inForeground && startedCount == 0) {
                inForeground = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }


}
