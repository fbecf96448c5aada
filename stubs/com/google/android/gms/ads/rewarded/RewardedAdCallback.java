package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' {@code RewardedAdCallback}: a rewarded ad's show events, each a
 * no-op unless overridden.
 */
public abstract class RewardedAdCallback {
    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
