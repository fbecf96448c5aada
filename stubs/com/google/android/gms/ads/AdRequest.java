package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;

/**
 * Stand-in for Google Mobile Ads' {@code AdRequest}: a load request; a SCAR request carries the
 * {@link AdInfo} (query info and ad string) of the bid it is for.
 */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final AdInfo adInfo;

    private AdRequest(Builder builder) {
        adInfo = builder.adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public static class Builder {
        private AdInfo adInfo;

        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
