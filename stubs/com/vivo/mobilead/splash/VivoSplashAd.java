/*
 * Stand-in for the vivo ad SDK's splash ad: a served ad covers the activity with the placeholder,
 * reports it present, and is dismissed after its display time or at a tap (skip). close removes
 * it.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.util.StandInAd;

public class VivoSplashAd extends StandInAd {
    public static final long DISPLAY_MILLIS = 3000;
    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> {
            show(activity, listener::onADDismissed);
            listener.onADPresent();
            post(() -> {
                if (view != null) {
                    remove();
                    listener.onADDismissed();
                }
            }, DISPLAY_MILLIS);
        }, reason -> listener.onNoAD(new AdError(reason)));
    }

    public void close() {
        remove();
    }
}
