package com.unity3d.ads;

/**
 * Stand-in for Unity Ads' {@code IUnityAdsLoadListener}: the result of {@link UnityAds#load}.
 */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
