/*
 * Interstitial format of the shared loader. The constructor creates the SDK ad bound to the
 * configured ad unit and its listener holder. performLoad wires that listener and the callback
 * into the ad and starts the request, and show displays the ad once the SDK reports it loaded. The
 * base class's load must run before show, otherwise show only reports a not-loaded error.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;

import ads.AdLoadCallback;
import ads.AdRequestData;

public class InterstitialAdLoader extends BaseAdLoader {
    public InterstitialAdListener listener;
    public InterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context,
                                QueryInfo queryInfo,
                                AdRequestData adRequestData,
                                IAdsErrorHandler errorHandler,
                                IScarInterstitialAdListenerWrapper adHandler) {
        super(context, adRequestData, queryInfo, errorHandler);
        // The ad unit id must be set before any loadAd call; it is set once here, so one loader
        // serves one ad unit.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adRequestData.getAdUnitId());
        listener = new InterstitialAdListener(interstitialAd, adHandler);
    }

    @Override
    public void show(Activity activity) {
        // The activity argument goes unused because the interstitial show call takes none.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }

        errorHandler.handleError(GMAAdsError.AdNotLoadedError(config));
    }

    @Override
    public void performLoad(AdLoadCallback callback, AdRequest adRequest) {
        // Both are set before loadAd starts the request; a later load replaces the stored callback
        // but reattaches the same listener instance.
        interstitialAd.setAdListener(listener.getAdListener());
        listener.setCallback(callback);
        interstitialAd.loadAd(adRequest);
    }
}
