/*
 * Entry screen that sets its layout and orientation, then finishes and starts SplashAdActivity. It
 * also holds a hot-splash listener that adds the ad view it receives to the root layout, removes
 * it on dismissal, and opens AppActivity when no ad is available.
 */
package main.org.cocos2dx.javascript.ad;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.swkj.ajian.tetris.vivo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.hot.HotSplashAdListener;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.command.AdPrefs;

/**
 * Des: 选择开屏和热启动开屏界面
 */
public class SplashTypeListActivity extends BaseAdActivity {
    protected static String logTag = "LJJ";

    private FrameLayout rootLayout;
    private View hotSplashView;
    private static boolean useCustomSplash;

    /**
     * This screen only passes through. It finishes at once and starts SplashAdActivity. onResume
     * does the same again.
     */
    @Override
    protected void initContent() {
        setContentView(R.layout.activity_spalshtype_list);
        // The AdPrefs value hot_splash selects landscape only when it is 2; any other value,
        // including the default 1, gives portrait.
        setRequestedOrientation(AdPrefs.getInstance().getIntOrDefault("hot_splash", 1)==2?ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Kept for the hot-splash listener, which adds and removes its ad view here.
        rootLayout = findViewById(R.id.root);
        finish();
        launchActivity(SplashAdActivity.class);
    }

    public void customHotSplash(View view) {
        useCustomSplash = true;
        logMessage("自定义底部开屏热启动开屏");
    }

    public void defaultSplash(View view) {
        launchActivity(SplashAdActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        finish();
        launchActivity(SplashAdActivity.class);
    }

    private HotSplashAdListener hotSplashListener = new HotSplashAdListener() {
        @Override
        public void onADClicked() {
            logMessage("热启动开屏广告被点击");

        }

        @Override
        public void onADDismissed() {
            logMessage("热启动开屏广告消失");
            rootLayout.removeView(hotSplashView);
            // Cleared after removal so the field never refers to a view that is no longer in the
            // layout.
            hotSplashView = null;
        }

        @Override
        public void onADPresent() {
            logMessage("热启动开屏广告展示曝光");
        }

        @Override
        public void onHotSplashSuccess(View view) {
            // A null view is ignored and any earlier hotSplashView stays as it was.
            if (view != null) {
                hotSplashView = view;
                rootLayout.addView(hotSplashView);
            }
        }

        @Override
        public void onNoAD(AdError error) {
            launchActivity(AppActivity.class);
            logMessage("暂无热启动开屏广告:" + error.toString());
        }
    };

}
