/*
 * Places a wrapping FrameLayout at the bottom centre on top of the activity's content and fills it
 * with a banner ad from the ad SDK. init stores the activity and context, adds the container, then
 * loads the banner using the position id from JsCommands and the refresh interval from AdPrefs.
 * The container is hidden while a banner is created and becomes visible only when the listener
 * reports the ad ready or shown; a failure leaves it hidden.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

import main.org.cocos2dx.javascript.command.AdPrefs;
import main.org.cocos2dx.javascript.command.JsCommands;

public class BannerAdManager {
    /**
     * Read once when the object is built, from the AdPrefs key banner_ad_time, with 15 seconds
     * when the key is absent; later changes to the preference do not reach this object.
     */
    private int refreshIntervalSeconds = AdPrefs.getInstance().getIntOrDefault("banner_ad_time", 15);
    private FrameLayout bannerContainer;
    private Activity activity = null;
    private Context context;
    public void init(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;

        bannerContainer = new FrameLayout(this.activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        // addContentView puts the container over the existing layout instead of replacing it, so
        // each init call stacks one more container.
        this.activity.addContentView(bannerContainer, layoutParams);

        loadBanner();
    }

    private BannerAdParams adParams;
    private void loadBanner() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(JsCommands.bannerPositionId);
        builder.setRefreshIntervalSeconds(refreshIntervalSeconds);//自动刷新间隔时间(秒)
        builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的 btn_Name"));
        adParams = builder.build();

        createBannerAd();
    }

    protected void logMessage(String message) {

    }

    private VivoBannerAd bannerAd;
    private void createBannerAd() {
        // Destroys the previous banner before creating the next one, so only one banner object is
        // kept live.
        if (bannerAd != null) {
            bannerAd.destroy();//销毁之前的banner
        }
        bannerContainer.setVisibility(View.GONE);
        bannerAd = new VivoBannerAd(activity, adParams, adListener);
        View adView = bannerAd.getAdView();
        // When the SDK returns no view, nothing is added and the container stays empty, though the
        // listener may still make it visible.
        if (adView != null) {
            bannerContainer.addView(adView);
        }
    }
    private IAdListener adListener = new IAdListener() {
        @Override
        public void onAdReady() {//广告加载成功
            logMessage("Banner准备就绪");
            Log.d("LJJ", "onAdReady: "+"Bottom");
            bannerContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdShow() {//广告展示
            logMessage("onAdShow");
            Log.d("LJJ", "onAdShow: "+"Bottom");
            bannerContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailed(VivoAdError error) {//广告加载失败
            Log.d("LJJ", "reason: "+"Bottom"+error);
            logMessage(error.toString());
        }

        @Override
        public void onAdClick() {//点击广告
            Log.d("LJJ", "onAdClick: "+"Bottom");
        }

        @Override
        public void onAdClosed() {//关闭广告
            Log.d("LJJ", "onAdClosed: "+"Bottom");
        }
    };

}
