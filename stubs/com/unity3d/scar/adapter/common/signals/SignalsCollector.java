package com.unity3d.scar.adapter.common.signals;

/**
 * Stand-in for Unity's SCAR adapter {@code SignalsCollector}: collects query info into the storage it
 * shares with the adapter. Nothing in the app asks it to collect, so it only keeps the storage.
 */
public class SignalsCollector {
    private final SignalsStorage<?> storage;

    public SignalsCollector(SignalsStorage<?> storage) {
        this.storage = storage;
    }
}
