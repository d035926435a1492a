/*
 * Stand-in for the vivo ad SDK's hot splash listener (no hot splash is requested here).
 */
package com.vivo.ad.splash.hot;

import android.view.View;

import com.vivo.ad.model.AdError;

public interface HotSplashAdListener {
    void onADClicked();

    void onADDismissed();

    void onADPresent();

    void onHotSplashSuccess(View view);

    void onNoAD(AdError error);
}
