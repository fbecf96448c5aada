package ads.scar;

import ads.AdLoadCallback;
import ads.AdRequestData;

import app.ads2.InterstitialAdLoader;
import app.ads2.RewardedAdLoader;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarAdapter;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.ScarAdapterBase;
import com.unity3d.scar.adapter.common.Utils;
import com.unity3d.scar.adapter.common.signals.SignalsCollector;
import com.unity3d.scar.adapter.common.signals.SignalsStorage;

/**
 * Creates interstitial and rewarded ads with the query info looked up for each request
 * and starts loading them.
 */
public class ScarAdLoader extends ScarAdapterBase implements IScarAdapter {
    public SignalsStorage<QueryInfo> queryInfoProvider;

    public ScarAdLoader(IAdsErrorHandler adsErrorHandler) {
        super(adsErrorHandler);
        // One provider instance is created here and shared with the SignalsCollector stored in
        // _signalCollector, so both go through the same lookups.
        queryInfoProvider = new SignalsStorage<>();
        this._signalCollector = new SignalsCollector(queryInfoProvider);
    }

    @Override
    public void loadInterstitialAd(
            final Context context,
            final AdRequestData scarAdMetadata,
            final IScarInterstitialAdListenerWrapper scarAdLoaderListener) {
        // Query info is looked up by scarAdMetadata.getPlacementId() on the calling thread, before
        // any loading is handed off.
        final InterstitialAdLoader scarInterstitialAd = new InterstitialAdLoader(
                context,
                queryInfoProvider.getQueryInfo(scarAdMetadata.getPlacementId()),
                scarAdMetadata,
                this._adsErrorHandler,
                scarAdLoaderListener);

        // Only the load call is deferred into the Runnable given to Utils.runOnUiThread; the ad
        // object already exists when loadInterstitialAd returns.
        Utils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        scarInterstitialAd.load(
                                new AdLoadCallback() {

                                });
                    }
                });
    }

    @Override
    public void loadRewardedAd(
            final Context context,
            final AdRequestData scarAdMetadata,
            final IScarRewardedAdListenerWrapper scarAdLoaderListener) {
        // Same steps as loadInterstitialAd, but builds the rewarded ad and reports to a rewarded
        // listener wrapper.
        final RewardedAdLoader scarRewardedAd = new RewardedAdLoader(
                context,
                queryInfoProvider.getQueryInfo(scarAdMetadata.getPlacementId()),
                scarAdMetadata,
                this._adsErrorHandler,
                scarAdLoaderListener);

        Utils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        scarRewardedAd.load(
                                new AdLoadCallback() {

                                });
                    }
                });
    }
}
