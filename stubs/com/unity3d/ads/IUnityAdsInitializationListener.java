package com.unity3d.ads;

/**
 * Stand-in for Unity Ads' {@code IUnityAdsInitializationListener}: the result of
 * {@link UnityAds#initialize}.
 */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
