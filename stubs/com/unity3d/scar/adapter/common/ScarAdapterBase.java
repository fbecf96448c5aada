package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.signals.SignalsCollector;

/**
 * Stand-in for Unity's SCAR adapter {@code ScarAdapterBase}: what every adapter version shares, its
 * error handler and its signals collector.
 */
public abstract class ScarAdapterBase {
    protected IAdsErrorHandler _adsErrorHandler;
    protected SignalsCollector _signalCollector;

    public ScarAdapterBase(IAdsErrorHandler adsErrorHandler) {
        _adsErrorHandler = adsErrorHandler;
    }
}
