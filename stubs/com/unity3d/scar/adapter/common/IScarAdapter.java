package com.unity3d.scar.adapter.common;

import android.content.Context;

import ads.AdRequestData;

/**
 * Stand-in for Unity's SCAR adapter {@code IScarAdapter}: starts interstitial and rewarded loads.
 */
public interface IScarAdapter {
    void loadInterstitialAd(Context context, AdRequestData adRequestData,
                            IScarInterstitialAdListenerWrapper listener);

    void loadRewardedAd(Context context, AdRequestData adRequestData,
                        IScarRewardedAdListenerWrapper listener);
}
