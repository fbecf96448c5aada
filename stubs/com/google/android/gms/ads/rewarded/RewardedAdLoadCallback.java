package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' {@code RewardedAdLoadCallback}: the result of a rewarded load, each
 * a no-op unless overridden.
 */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
