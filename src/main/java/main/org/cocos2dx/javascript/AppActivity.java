/*
 * Hosts the Cocos2d-x game view and exposes static methods that game scripts call to show banner,
 * interstitial, reward video, native and splash ads, open the privacy and terms pages, or ask for
 * a store rating. The static methods use the app and sCocos2dxActivity fields set in onCreate,
 * post their work to the UI thread, and send results back as JavaScript run on the GL thread.
 * Lifecycle and result callbacks are forwarded to PluginManager. The back key either opens the SDK
 * exit dialog or runs a per-game pause script, depending on isBack.
 */
package main.org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.swkj.ajian.tetris.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import main.org.cocos2dx.javascript.ad.BannerAdManager;
import main.org.cocos2dx.javascript.ad.FloatIconAd;
import main.org.cocos2dx.javascript.ad.InterstitialAdManager;
import main.org.cocos2dx.javascript.ad.NativeAdManager;
import main.org.cocos2dx.javascript.ad.RewardVideoAdHelper;
import main.org.cocos2dx.javascript.ad.SplashAdActivity;
import main.org.cocos2dx.javascript.command.JsCommands;
import main.org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import main.org.cocos2dx.javascript.privacy.TermsActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Both static references are assigned only when onCreate gets past the isTaskRoot check; the
     * static methods below dereference one of them, so none may be called before that.
     */
    private static AppActivity app;
    private static Cocos2dxActivity sCocos2dxActivity;
    /**
     * Full-screen splash image laid over the game view until hideSplash runs.
     */
    private static ImageView sSplashBgImageView;



    private static FloatIconAd mFloatIconAd = new FloatIconAd();


    protected void enableHardwareAcceleration() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        );
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        PluginManager.getInstance().initWithView(glSurfaceView, this);
        return glSurfaceView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the task root, onCreate returns right after super, so no
        // PluginManager context, cutout mode, static references or splash are set up for it.
        if (!isTaskRoot()) {
            return;
        }
        PluginManager.getInstance().attachContext(AppActivity.this);

        // From API 28 the window may draw into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        app = this;
        sCocos2dxActivity = this;
        showSplash();
        this.enableHardwareAcceleration();
    }

    private static void showSplash() {
        sSplashBgImageView = new ImageView(sCocos2dxActivity);
        sSplashBgImageView.setImageResource(R.mipmap.splash);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // addContentView stacks the image over the GL view created in super.onCreate instead of
        // replacing it.
        sCocos2dxActivity.addContentView(sSplashBgImageView, params);
    }

    public static void hideSplash() {
        // Posted to the UI thread so game scripts may call it from the GL thread; the view is only
        // hidden, not removed.
        sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashBgImageView != null) {
                    sSplashBgImageView.setVisibility(View.GONE);
                }

            }
        });
    }

   

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PluginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PluginManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PluginManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause here pairs with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
        PluginManager.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PluginManager.getInstance().onRestart();
        Log.d(Tag, "onRestart");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        PluginManager.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        PluginManager.getInstance().onResume();
        // The revival-close script runs on the GL thread at every resume, not only after an ad.
        closeFuhuo();
        // wuxingGood sets this flag before opening the store; the first resume after that clears
        // it on the GL thread and runs the stored wuxingCallFunc once.
        if (JsCommands.wuxingCallbackPending) {
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JsCommands.wuxingCallbackPending = false;
                    Cocos2dxJavascriptJavaBridge.evalString(wuxingCallFunc);
                }
            });
        }
    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        PluginManager.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // PluginManager.onStart runs before super.onStart, the reverse of onStop, where super
        // comes first.
        PluginManager.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PluginManager.getInstance().onStop();
    }



    /**
     * 播放banner 广告
     */
    public static BannerAdManager mBannerAd = new BannerAdManager();

    public static void banner(String str){
        Log.d(Tag, "str"+"广告位id");
            // The ad slot id is kept in bannerPositionId before the banner loads.
            JsCommands.bannerPositionId = str;
            // The banner setup is posted to the UI thread, so banner may be called from the GL
            // thread.
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerAd.init(app,getContext());
                }
            });

    }


    public void closeFuhuo(){
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(JsCommands.closeRevivalScript);
            }
        });
    }
    /**
     * 插播广告
     */
    public static InterstitialAdManager mInterstitialAd = new InterstitialAdManager();
    public static String Tag = "LJJAD";
    /**
     * Shows a short toast only while isShowTip is true; app must already be set.
     */
    protected static void showTip(String tipStr){
        if(isShowTip){
            Toast.makeText(app,tipStr,Toast.LENGTH_SHORT).show();
        }

    }
    public static boolean isShowTip = true;

    /**
     * Counts calls starting from 1, so the first loadCp logs 2.
     */
    private static int loadCpCount = 1;
    public static void loadCp(String jsCallBack){

        // jsCallBack is only logged; the interstitial loads with JsCommands.adUnitId.
        loadCpCount++;
        Log.d(Tag, "加载插屏"+jsCallBack);
            Log.d(Tag, ""+loadCpCount);
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.init(app,JsCommands.adUnitId,1);
                }
            });

    }

    /**
     * 激励视频 回调 并播放广告
     */
    private static RewardVideoAdHelper mRewardVideoAd = new RewardVideoAdHelper();
    public static String VIDEO_FLAG = "";



    public static void loadVideo(String str){
        // The command string is kept in both JsCommands.pendingCommand and VIDEO_FLAG before the
        // reward video is set up on the UI thread.
        JsCommands.pendingCommand = str;
        AppActivity.VIDEO_FLAG = str;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideoAd.init(app,getContext(),sCocos2dxActivity);
            }
        });


    }


    /**
     * 按返回键 退出提示
     */

    public static String wuxingCallFunc = "";
    public static boolean isBack = true;
    /**
     * Hands the back key to the game: while isBack is false, onBackPressed runs showPause, which
     * looks up jsCallFunc, so "STAR" selects starPauseScript.
     */
    public static void setBackPressedOff(String jsCallFunc) {
        isBack = false;
        JsCommands.backPressedGame = jsCallFunc;
    }

    /**
     * Restores the exit dialog on back; backPressedGame keeps its last value.
     */
    public static void setBackPressedOn() {
        isBack = true;
    }

    public static boolean toolsFlag = false;
    public static String dialog = "dialog";
    public static String inset = "inset";
    private static NativeAdManager mNativeStream = new NativeAdManager();

    public static void showNativeAd(String viewStyle){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // viewStyle is given to setup, while hideNativeAd ignores its argument and just
                // dismisses.
                mNativeStream.setup(app,getContext(), viewStyle);
            }
        });
    }

    public static void hideNativeAd(String viewStyle){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNativeStream.dismiss();
            }
        });
    }

    public static void showKp(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 跳转到开屏页面
                Intent intent = new Intent(app,SplashAdActivity.class);
                // Opens SplashAdActivity as a separate activity on top of the game.
                app.startActivity(intent);
            }
        });
    }

    public static void wuxingGood(String str){
        // The callback name is saved and the pending flag set before the store opens, so the
        // onResume that follows the return from the store can run it.
        wuxingCallFunc = str;
        JsCommands.wuxingCallbackPending = true;
        Log.d(Tag, "五星好评的回调"+wuxingCallFunc);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ACTION_VIEW on a market: details URI for this app's package id.
                Uri uri = Uri.parse("market://details?id=" + "com.swkj.ajian.tetris.vivo");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                app.startActivity(intent);
            }
        });
    }

    /**
     * Maps backPressedGame to a pause script: "BLOCK", "LBX", "RUSSIA" or "STAR". Any other value
     * only logs. The script runs on the GL thread, where the JS engine lives.
     */
    public void showPause(){

        final String game = JsCommands.backPressedGame;
        Runnable pauseRunnable = null;
        // backPressedGame must be non-null here, since a switch on a null String throws
        // NullPointerException.
        switch (game){
            case "BLOCK":{
                pauseRunnable =     new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(JsCommands.blockPauseScript);

            }
        };
            }
            break;
            case "LBX":{
                pauseRunnable =     new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.lbxPauseScript);

                    }
                };
            }
            break;


            case "RUSSIA":{
                pauseRunnable =     new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.russiaTypeScript);

                    }
                };
            }
            break;
            case "STAR":{
                pauseRunnable =     new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.starPauseScript);

                    }
                };
            }
            break;
          default:{
              Log.d(Tag, "返回键有问题");
          }
        }


        // Only a matched game queues a script; the default branch leaves the runnable null.
        if(pauseRunnable != null){
            runOnGLThread(pauseRunnable);
        }

    }




    public static void showPrivacy(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app,PrivacyPolicyActivity.class);
                app.startActivity(intent);
            }
        });
    }

    public static void showTerms(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app,TermsActivity.class);
                app.startActivity(intent);
            }
        });
    }


    // 弹出退出游戏窗口
    @Override
    public void onBackPressed() {
        Log.d(Tag, "按返回键了");
        // isBack starts true; setBackPressedOff and setBackPressedOn switch between the exit
        // dialog and the game's pause script.
        if (isBack) {

            PluginManager.getInstance().onBackPressed();
            // super.onBackPressed is never called, so the activity finishes only when the user
            // confirms in the SDK exit dialog; cancelling leaves the game running.
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {

                }

                @Override
                public void onExitConfirm() {
                    finish();
                }
            });


        } else {
            showPause();
        }

    }

    /**
     * 网络是否连接状态
     */
    public boolean isNetworkConnected(Context context) {
        // A null context or no active network gives false; otherwise the active network's
        // isAvailable() decides.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) return mNetworkInfo.isAvailable();
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // PluginManager gets the new configuration before the superclass handles it.
        PluginManager.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }
}
