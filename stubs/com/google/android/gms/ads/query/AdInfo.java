package com.google.android.gms.ads.query;

/**
 * Stand-in for Google Mobile Ads' {@code AdInfo}: the query info of a bid and the ad string it
 * returned, put into an AdRequest to load that ad.
 */
public class AdInfo {

    public AdInfo(QueryInfo queryInfo, String adString) {
    }
}
