/*
 * Stand-in for the vivo ad SDK's native express ad: a served ad is handed over as a view holding
 * the placeholder; a tap on it reports its close.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> {
            VivoNativeExpressView adView = new VivoNativeExpressView(activity);
            adView.setOnClickListener(v -> listener.onAdClose(adView));
            listener.onAdReady(adView);
        }, reason -> listener.onAdFailed(new VivoAdError(VivoAdError.NO_AD, reason)));
    }
}
