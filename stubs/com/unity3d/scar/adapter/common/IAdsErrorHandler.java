package com.unity3d.scar.adapter.common;

/**
 * Stand-in for Unity's SCAR adapter {@code IAdsErrorHandler}: receives the errors of loads and shows.
 */
public interface IAdsErrorHandler {
    void handleError(GMAAdsError error);
}
