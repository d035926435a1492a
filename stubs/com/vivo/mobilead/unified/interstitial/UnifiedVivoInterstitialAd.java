/*
 * Stand-in for the vivo ad SDK's interstitial, image or video: a served ad shows the placeholder
 * over the activity; a video reports its start, then its completion. A tap on it closes it.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.util.StandInAd;

public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        request(listener::onAdReady, reason -> listener.onAdFailed(new VivoAdError(VivoAdError.NO_AD, reason)));
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        show(activity, listener::onAdClose);
        listener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        playVideo(activity, mediaListener, listener::onAdShow, listener::onAdClose);
    }
}
