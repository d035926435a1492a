/*
 * Stand-in for the vivo ad SDK's banner: the request starts when it is built, and its ad view is
 * the placeholder, reported ready and shown when served.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.StandInAd;

public class VivoBannerAd extends StandInAd {

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        super(activity, params);
        view = placeholder(activity);
        view.setOnClickListener(v -> listener.onAdClick());
        request(() -> {
            listener.onAdReady();
            listener.onAdShow();
        }, reason -> listener.onAdFailed(new VivoAdError(reason)));
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        remove();
    }
}
