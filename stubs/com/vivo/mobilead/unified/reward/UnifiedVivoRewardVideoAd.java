/*
 * Stand-in for the vivo ad SDK's reward video: a served video shows the placeholder over the
 * activity and reports its start, then its completion. A tap on it closes it.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.util.StandInAd;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        request(listener::onAdReady, reason -> listener.onAdFailed(new VivoAdError(VivoAdError.NO_AD, reason)));
    }

    public void showAd(Activity activity) {
        playVideo(activity, mediaListener, listener::onAdShow, listener::onAdClose);
    }
}
