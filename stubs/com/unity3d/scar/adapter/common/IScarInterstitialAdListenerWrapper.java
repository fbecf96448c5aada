package com.unity3d.scar.adapter.common;

/**
 * Stand-in for Unity's SCAR adapter {@code IScarInterstitialAdListenerWrapper}: the receiver of an
 * interstitial's events (the loaders only hold it).
 */
public interface IScarInterstitialAdListenerWrapper {
}
