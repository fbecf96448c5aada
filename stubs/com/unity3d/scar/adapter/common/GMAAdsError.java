package com.unity3d.scar.adapter.common;

import ads.AdRequestData;

/**
 * Stand-in for Unity's SCAR adapter {@code GMAAdsError}: an ad error naming the placement it is about.
 */
public class GMAAdsError {
    private final String message;

    public GMAAdsError(String message) {
        this.message = message;
    }

    public static GMAAdsError QueryNotFoundError(AdRequestData adRequestData) {
        return new GMAAdsError("Missing query info for placement " + adRequestData.getPlacementId());
    }

    public static GMAAdsError AdNotLoadedError(AdRequestData adRequestData) {
        return new GMAAdsError("Cannot show an ad that is not loaded for placement "
                + adRequestData.getPlacementId());
    }

    public String getMessage() {
        return message;
    }
}
