/*
 * Stand-in for the vivo ad SDK's ad parameters: the position id and the back-link info.
 */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    protected String positionId;
    protected BackUrlInfo backUrlInfo;

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
        }

        public AdParams build() {
            return params;
        }
    }
}
