package com.google.android.gms.ads.query;

/**
 * Stand-in for Google Mobile Ads' {@code QueryInfo}: the bidding signal (query) collected for one
 * ad request.
 */
public class QueryInfo {
    private final String query;

    public QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
