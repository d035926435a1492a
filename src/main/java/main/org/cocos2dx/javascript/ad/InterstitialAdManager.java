/*
 * Loads one interstitial ad from the ad SDK per init call and shows it as soon as the SDK reports
 * it ready. init stores the activity, the image position id and a counter; loadAd then builds
 * parameters for both the video position from AdPrefs and the given image position, and loads
 * video when the counter is even, image when it is odd. onAdReady repeats the same parity test to
 * pick showVideoAd or showImageAd, so the show call matches the kind loaded only while showCount
 * is unchanged between the two.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import main.org.cocos2dx.javascript.command.AdPrefs;

public class InterstitialAdManager {

    public Activity activity = null;
    public Context context = null;
    private UnifiedVivoInterstitialAd interstitialAd;
    private AdParams videoParams;
    private AdParams imageParams;
    /**
     * Read from the AdPrefs key interstitial_video_position_id when the object is built, falling
     * back to the given default string.
     */
    private String videoPositionId = AdPrefs.getInstance().getStringOrDefault("interstitial_video_position_id", "YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
    private String imagePositionId = "";
    /**
     * Only its parity matters: 4 loads and shows video, 7 shows image; a negative odd value such
     * as -3 gives -1 from %, which is not 0, so it also picks image.
     */
    private int showCount = 0;
    public void init(Activity activity, String imagePositionId, int vadCnt) {
        this.showCount = vadCnt;
        this.activity = activity;
        this.imagePositionId = imagePositionId;

        loadAd();
    }

    protected void logMessage(String message) {

    }

    /**
     * 加载视频及图片广告
     * */
    private void loadAd() {
        AdParams.Builder videoBuilder = new AdParams.Builder(videoPositionId);
        videoBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
        videoParams = videoBuilder.build();

        // Built on both paths, though each load uses only one of the two parameter sets.
        AdParams.Builder builder = new AdParams.Builder(imagePositionId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
        imageParams = builder.build();
        if (showCount % 2 == 0) {
            /**加载视频广告*/
            loadVideoAd();
        } else {
            /**加载图片广告*/
            loadImageAd();
        }
    }

    private void loadVideoAd() {
        // Each load makes a new ad object and drops the reference to the previous one.
        interstitialAd = new UnifiedVivoInterstitialAd(activity, adListener, videoParams);
        // The media listener is attached only on the video path, so playback callbacks come only
        // for video ads.
        interstitialAd.setMediaListener(mediaListener);
        interstitialAd.loadVideoAd();//加载视频广告
    }

    private void showVideoAd() {
        // interstitialAd is null only if a show runs before any load.
        if (interstitialAd != null) {
            interstitialAd.showVideoAd(activity);
        }
    }

    private void loadImageAd() {
        interstitialAd = new UnifiedVivoInterstitialAd(activity, adListener, imageParams);
        interstitialAd.loadAd();//加载图片广告
    }

    private void showImageAd() {
        if (interstitialAd != null) {
            interstitialAd.showAd();
        }
    }

    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.i("LJJ", "onAdReady");
            logMessage("广告加载成功");
            if(showCount % 2 == 0) {
                showVideoAd();
            } else{
                showImageAd();
            }
        }

        @Override
        public void onAdClose() {
            Log.i("LJJ", "onAdClose");
            logMessage("广告被关闭");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            logMessage("广告加载失败"+error.toString());
        }

        @Override
        public void onAdShow() {
            Log.i("LJJ", "onAdShow");
            logMessage("广告展示成功");
        }

        @Override
        public void onAdClick() {
            Log.i("LJJ", "onAdClick");
            logMessage("广告被点击");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i("LJJ", "onVideoStart");
            logMessage("开始播放视频广告");
        }

        @Override
        public void onVideoPlay() {
            Log.i("LJJ","onVideoPlay....");
        }

        @Override
        public void onVideoPause() {
            Log.i("LJJ","onVideoPause....");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            logMessage("视频播放错误");
        }

        @Override
        public void onVideoCompletion() {
            Log.i("LJJ", "onVideoCompletion");
            logMessage("视频播放完成");
        }
    };

}
