/*
 * Stand-in for the vivo ad SDK's banner parameters.
 */
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * Only position id is read; unlike the SDK, refresh interval does nothing.
 */
public class BannerAdParams extends AdParams {
    private int refreshIntervalSeconds;

    public static class Builder {
        private final BannerAdParams params = new BannerAdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        public void setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}
