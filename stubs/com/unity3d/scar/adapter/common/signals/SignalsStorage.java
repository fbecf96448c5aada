package com.unity3d.scar.adapter.common.signals;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Unity's SCAR adapter {@code SignalsStorage}: the query info collected for each
 * placement, looked up when an ad for the placement is loaded.
 */
public class SignalsStorage<T> {
    private final Map<String, T> queryInfos = new ConcurrentHashMap<>();

    public T getQueryInfo(String placementId) {
        return queryInfos.get(placementId);
    }

    public void put(String placementId, T queryInfo) {
        queryInfos.put(placementId, queryInfo);
    }
}
