package com.unity3d.ads;

/**
 * Stand-in for Unity Ads' {@code UnityAdsShowOptions}; the app shows with the default options only.
 */
public class UnityAdsShowOptions {
}
