package com.unity3d.scar.adapter.common;

/**
 * Stand-in for Unity's SCAR adapter {@code IScarRewardedAdListenerWrapper}: the receiver of a
 * rewarded ad's events (the loaders only hold it).
 */
public interface IScarRewardedAdListenerWrapper {
}
