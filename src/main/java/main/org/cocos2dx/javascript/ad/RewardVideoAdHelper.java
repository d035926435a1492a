/*
 * Loads one vivo rewarded video ad, shows it as soon as it is ready, and on finished playback
 * turns a pending command into JavaScript that runs inside the Cocos game. init stores the
 * activity, context and game activity, then calls loadAd. loadAd builds the ad with adListener for
 * load and display events and mediaListener for playback events. onVideoCompletion leads to
 * onRewardEarned, which reads JsCommands.pendingCommand, picks a script from JsCommands and queues
 * it on the game's GL thread. Each event also logs and shows a short toast.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import main.org.cocos2dx.javascript.command.JsCommands;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoAdHelper extends Activity {

    /**
     * Set only by init. The listeners and showToast all read these, so they stay null and unusable
     * until init has run.
     */
    public Activity activity = null;
    public Context context = null;
    public Cocos2dxActivity gameActivity = null;

    private UnifiedVivoRewardVideoAd rewardVideoAd;
    private static final String TAG = "g";
    /**
     * Copy of the command taken at each reward. The default branch of onRewardEarned evaluates
     * this text directly as script.
     */
    public  static String pendingScript = "";

    /**
     * Load events from the SDK. Because onAdReady calls showAd directly, every loadAd call both
     * loads and shows an ad, and there is no separate show step.
     */
    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
            showToast("广告加载失败:" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());

            // The failure script is posted to the Cocos GL thread, where the JavaScript bridge
            // runs scripts. No reward script is queued on this path.
            gameActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(JsCommands.adRequestFailedScript);
                }
            });
        }

        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            showToast("广告加载成功");
            // Uses the activity stored by init. If the load finishes before init has set it, there
            // is nothing to show the ad on.
            rewardVideoAd.showAd(activity);
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
            showToast("广告展示成功");
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
            showToast("广告被点击");
        }

        // Closing the ad grants nothing by itself. In this class onRewardEarned is called only
        // from onVideoCompletion, so closing before the video ends sends no script.
        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose");
            showToast("广告被关闭");
        }
    };

    /**
     * 激励视频监听器
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
            // Calls Toast directly instead of showToast, with the same effect on the same
            // activity.
            Toast.makeText(RewardVideoAdHelper.this.activity, "播放完视频即可获得奖励", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion");

            showToast("视频播放完成");
            // Finishing playback is the reward trigger; it hands control to the command dispatch
            // below.
            onRewardEarned();
        }

        // Playback errors only log and toast. The game gets neither a reward script nor
        // adRequestFailedScript from here.
        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.toString());
            showToast("视频播放错误");
        }
    };

    /**
     * Creates a new ad object on each call and replaces the earlier one held in rewardVideoAd. The
     * media listener is attached before loadAd starts the request.
     */
    protected void loadAd() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_REWARD_VIDEO_AD_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), adListener);
        rewardVideoAd.setMediaListener(mediaListener);
        rewardVideoAd.loadAd();
    }

    public void init(Activity activity, Context context, Cocos2dxActivity gameActivity)
    {
        this.activity = activity;
        this.context = context;
        this.gameActivity = gameActivity;
        // loadAd runs last because it passes activity to the SDK, and the callbacks it triggers
        // read all three fields.
        loadAd();
    }

    protected void showToast(String text){
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the command string to a script and queues it on the GL thread through gameActivity, so
     * init must have set gameActivity before any video completes.
     */
    protected void onRewardEarned() {
        Log.d(TAG, JsCommands.pendingCommand);

        // The snapshot is taken before any branch clears pendingCommand, so pendingScript keeps
        // the original text. For example, "LBX_HYH" is kept here even though the case below resets
        // the command.
        pendingScript = JsCommands.pendingCommand;
        showToast("视频播放完成，奖励发放成功");
        // Each named case clears pendingCommand so that a later finished video cannot replay the
        // same reward. For example, "STAR_HS" is cleared and starHsScript is queued.
        switch (JsCommands.pendingCommand) {
            case "BLOCK_FUHUO":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.blockRevivalScript);
                    }
                });
                break;
            case "BLOCK_SAOBA":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.blockSaobaScript);
                    }
                });
                break;
            case "BLOCK_ZHADAN":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.blockBombScript);
                    }
                });
                break;
            case "BLOCK_HYH":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.blockUpdateTileScript);
                    }
                });
                break;
            case "RUSSIA_FUHUO":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.russiaRevivalScript);
                    }
                });
                break;
            case "LBX_FUHUO":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.lbxRevivalScript);
                    }
                });
                break;
            case "LBX_ZHADAN":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.lbxBombScript);
                    }
                });
                break;
            case "LBX_HYH":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.lbxUpdateTileScript);
                    }
                });
                break;
            case "LBX_MOFA":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.lbxPropScript);
                    }
                });
                break;

            case "STAR_MOFA":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.starMofaScript);
                    }
                });
                break;
            case "STAR_FUHUO":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.starRevivalScript);
                    }
                });
                break;
            case "STAR_HYH":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.starHyhScript);
                    }
                });
                break;
            case "STAR_HS":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.starHsScript);
                    }
                });
                break;
            case "STAR_PRO":
                JsCommands.pendingCommand = "";
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(JsCommands.starProScript);
                    }
                });
                break;

            // Any unmatched value is treated as JavaScript itself: pendingScript is evaluated as
            // script text, and pendingCommand is not cleared in this branch.
            default:
                gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Runnable reads the static field when it runs on the GL thread, not
                        // when it is posted. A second reward that arrives in between changes which
                        // text gets evaluated.
                        Cocos2dxJavascriptJavaBridge.evalString(RewardVideoAdHelper.pendingScript);
                    }
                });
                break;
        }
    }
}
