/*
 * Rewarded format of the shared loader. The constructor creates the SDK rewarded ad for the
 * configured ad unit plus its listener holder. performLoad stores the caller's callback and starts
 * loading with the holder's load callback, and show presents the ad with the holder's rewarded
 * callback. show depends on a finished load; before that it only reports a not-loaded error
 * through the base class's handler.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;

import ads.AdLoadCallback;
import ads.AdRequestData;

public class RewardedAdLoader extends BaseAdLoader {
    public RewardedAd rewardedAd;
    public RewardedAdListener listener;

    public RewardedAdLoader(Context context,
                            QueryInfo queryInfo,
                            AdRequestData adRequestData,
                            IAdsErrorHandler errorHandler,
                            IScarRewardedAdListenerWrapper adHandler) {
        super(context, adRequestData, queryInfo, errorHandler);
        // Unlike the interstitial, the ad unit id is fixed at construction through the RewardedAd
        // constructor rather than a setter.
        rewardedAd = new RewardedAd(context, adRequestData.getAdUnitId());
        listener = new RewardedAdListener(rewardedAd, adHandler);
    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd.isLoaded()) {
            // The rewarded SDK call needs the activity to present the ad, so it is passed straight
            // through.
            rewardedAd.show(activity, listener.getRewardedCallback());
            return;
        }

        errorHandler.handleError(GMAAdsError.AdNotLoadedError(config));
    }

    @Override
    public void performLoad(AdLoadCallback callback, AdRequest adRequest) {
        // Stored before loadAd so the callback is already in place when the request starts.
        listener.setCallback(callback);
        rewardedAd.loadAd(adRequest, listener.getLoadCallback());
    }
}
