/*
 * Pairs an interstitial ad with its event handler and with the AdListener instance that the loader
 * attaches to that ad, and keeps the load callback the loader stores before each load. The
 * AdListener is created once in the constructor, so every load reuses the same instance.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;

import ads.AdLoadCallback;

public class InterstitialAdListener {
    public InterstitialAd interstitialAd;
    public IScarInterstitialAdListenerWrapper eventHandler;
    public AdListener adListener;
    public AdLoadCallback callback;

    public InterstitialAdListener(InterstitialAd interstitialAd, IScarInterstitialAdListenerWrapper eventHandler) {
        adListener = new AdListener() {};
        this.interstitialAd = interstitialAd;
        this.eventHandler = eventHandler;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * Overwrites any earlier callback, so only the callback of the latest load is kept.
     */
    public void setCallback(AdLoadCallback callback) {
        this.callback = callback;
    }
}
