/*
 * Shows an interstitial ad as soon as one finishes loading and passes its display callbacks to the
 * shared show listener; a single shared instance serves as the load callback. Load failures are
 * ignored, so nothing is shown or retried then.
 */
package app.ads;

import com.alberen.contro.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class InterstitialAdLoadListener
        implements IUnityAdsLoadListener
{
    public static final InterstitialAdLoadListener instance =
            new InterstitialAdLoadListener();

    @Override
    public void onUnityAdsAdLoaded( final String placementId )
    {
        // Uses the fixed placement string with default options on the activity from
        // MainActivity.Companion, whatever placementId just loaded.
        UnityAds.show(
                MainActivity.Companion.getActivity(),
                "Interstitial_Android",
                new UnityAdsShowOptions(),
                InterstitialShowListener.instance
        );
    }

    @Override
    public void onUnityAdsFailedToLoad(
            final String placementId,
            final UnityAds.UnityAdsLoadError error,
            final String message )
    {
    }
}
