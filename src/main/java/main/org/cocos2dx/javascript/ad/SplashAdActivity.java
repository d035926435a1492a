/*
 * First screen that shows a full-screen splash ad from the ad SDK, then finishes itself and opens
 * AppActivity. BaseAdActivity.onCreate calls initContent, which builds the parameters from AdPrefs
 * and starts loading. With no ad it closes the ad and leaves at once; after dismissal it leaves
 * through onAdFinished, whose readyToFinish flag, cleared in onPause and set in onResume, delays
 * the move until the activity is in front again.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.command.AdPrefs;

public class SplashAdActivity extends BaseAdActivity {

    protected VivoSplashAd splashAd;
    protected SplashAdParams.Builder paramsBuilder;
    /**
     * Set right after loadAd starts, so onADPresent can log the load time in milliseconds.
     */
    long startTime;
    public boolean readyToFinish = false;
    /**
     * Counted up in onStart and read by isAdAllowed.
     */
    private int startCount = 0;

    /**
     * Trace: while in front, readyToFinish is true, so dismissal leaves at once. If the user
     * tapped the ad and left, onPause cleared the flag, so dismissal only sets it; the next
     * onResume then finds it true and calls here again, and this time leaves.
     */
    private void onAdFinished() {
        if (readyToFinish) {
            goToMainActivity();
        } else {
            readyToFinish = true;
        }
    }

    /**
     * Finishing first keeps this screen out of the back stack, so Back from AppActivity does not
     * return to it.
     */
    private void goToMainActivity() {
        finish();
        launchActivity(AppActivity.class);
    }

    @Override
    protected void initContent() {
        buildAdParams(this);
        loadSplashAd(this, splashListener);
    }

    protected void buildAdParams(Activity activity) {
        // Unlike the other settings here, the position id is a fixed literal rather than an
        // AdPrefs value.
        paramsBuilder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        paramsBuilder.setFetchTimeout(AdPrefs.getInstance().getIntOrDefault("splash_ad_time", 5));//拉取广告超时时间
        paramsBuilder.setAppTitle(AdPrefs.getInstance().getStringOrDefault("app_title", "单机方块消除游戏"));//自定义app名称
        paramsBuilder.setAppDesc(AdPrefs.getInstance().getStringOrDefault("app_desc", "娱乐休闲首选游戏"));//自定义app描述
        paramsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        paramsBuilder.setSplashOrientation(1);//开屏方向--竖屏
    }

    protected void loadSplashAd(Activity activity, SplashAdListener splashListener) {
        splashAd = new VivoSplashAd(activity,splashListener,paramsBuilder.build());
        splashAd.loadAd();
        startTime = System.currentTimeMillis();
    }

    /**
     * When starting is true, ads are allowed only before the first onStart. When it is false,
     * they are allowed until the second onStart. startCount grows on every onStart.
     */
    @Override
    public boolean isAdAllowed(boolean starting) {
        if (starting) {
            return startCount < 1;
        }
        return startCount < 2;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows these keys so the user cannot leave before the ad ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private SplashAdListener splashListener = new SplashAdListener() {
        @Override
        public void onADPresent() {
            VOpenLog.d("LJJ", "onADPresent");
            logMessage("广告展示成功");
            Log.e("adkakdkad", (System.currentTimeMillis() - startTime) + "");
        }
        @Override
        public void onNoAD(AdError adError) {
            VOpenLog.d("LJJ", "onNoAD:" + adError.getErrorMsg());
            logMessage("没有广告：" + adError.getErrorMsg());
            if (splashAd != null) {
                splashAd.close();
            }
            goToMainActivity();
        }

        @Override
        public void onADClicked() {
            VOpenLog.d("LJJ", "onADClicked");
            logMessage("广告被点击");
        }

        @Override
        public void onADDismissed() {
            VOpenLog.d("LJJ", "onADDismissed");
            logMessage("广告消失");
            onAdFinished();
        }

    };

    @Override
    protected void onPause() {
        super.onPause();
        readyToFinish = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (readyToFinish) {
            onAdFinished();
        }
        // Set after the check, so the first onResume, with the flag still false, only arms it for
        // a later dismissal.
        readyToFinish = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startCount++;
    }
}
