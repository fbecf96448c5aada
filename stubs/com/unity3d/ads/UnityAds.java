package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Unity Ads' {@code com.unity3d.ads.UnityAds} (the SDK can't be had here). It keeps the
 * SDK's rules without a network: initialize needs a context and a game id, loading needs an
 * initialized SDK, showing needs an activity and a loaded placement, and a shown ad must be loaded
 * again. Every call is logged under tag "UnityAds"; every answer reaches the listener on the main
 * looper.
 */
public final class UnityAds {
    private static final String TAG = "UnityAds";
    private static volatile String gameId;
    private static final Set<String> loadedPlacements = ConcurrentHashMap.newKeySet();

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        Log.i(TAG, "initialize " + gameId + " testMode=" + testMode);
        post(() -> {
            if (context == null || gameId == null || gameId.isEmpty()) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT,
                        "a context and a game id are needed");
                return;
            }
            UnityAds.gameId = gameId;
            listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return gameId != null;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Log.i(TAG, "load " + placementId);
        post(() -> {
            if (!isInitialized()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED,
                        "Unity Ads is not initialized");
                return;
            }
            loadedPlacements.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
                            IUnityAdsShowListener listener) {
        Log.i(TAG, "show " + placementId);
        post(() -> {
            if (!isInitialized()) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED,
                        "Unity Ads is not initialized");
            } else if (activity == null) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INVALID_ARGUMENT,
                        "no activity to show in");
            } else if (!loadedPlacements.remove(placementId)) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                        "placement " + placementId + " is not loaded");
            } else {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            }
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED }

    public enum UnityAdsShowError { NOT_INITIALIZED, INVALID_ARGUMENT, NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }
}
