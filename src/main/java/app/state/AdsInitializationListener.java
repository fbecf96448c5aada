package app.state;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * Listener for the Unity Ads initialization started at launch. Both outcomes are dropped: a failed
 * initialization only means later interstitial loads fail, and those failures are dropped too.
 */
public final class AdsInitializationListener implements IUnityAdsInitializationListener {

    @Override
    public void onInitializationComplete() {
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }
}
