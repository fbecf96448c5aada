package com.google.android.gms.ads.query;

/**
 * Stand-in for Google Mobile Ads' {@code QueryInfo}: the bidding signal collected for one ad
 * request.
 */
public class QueryInfo {
}
