/*
 * Receives display events for interstitial ads through one shared instance; every callback has an
 * empty body, so start, click, failure and completion are accepted and ignored.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class InterstitialShowListener
        implements IUnityAdsShowListener
{
    /**
     * Passed to UnityAds.show by the load listener, so one object handles every display.
     */
    public static final InterstitialShowListener instance =
            new InterstitialShowListener();

    @Override
    public void onUnityAdsShowStart( final String placementId )
    {
    }

    @Override
    public void onUnityAdsShowClick( final String placementId )
    {
    }

    @Override
    public void onUnityAdsShowFailure(
            final String placementId,
            final UnityAds.UnityAdsShowError error,
            final String message )
    {
    }

    @Override
    public void onUnityAdsShowComplete(
            final String placementId,
            final UnityAds.UnityAdsShowCompletionState state )
    {
    }
}
