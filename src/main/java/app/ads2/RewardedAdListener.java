/*
 * Holds, for one rewarded ad, the event handler, the two SDK callback objects the loader passes to
 * the ad, and the caller's load callback. The load callback object goes to RewardedAd.loadAd and
 * the rewarded callback goes to RewardedAd.show. Both are created once in the constructor and
 * reused for every load and show of that ad.
 */
package app.ads2;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;

import ads.AdLoadCallback;

public class RewardedAdListener {
    public RewardedAd rewardedAd;
    public IScarRewardedAdListenerWrapper eventHandler;
    public RewardedAdCallback rewardedCallback;
    public RewardedAdLoadCallback loadCallback;
    public AdLoadCallback callback;

    public RewardedAdListener(RewardedAd rewardedAd, IScarRewardedAdListenerWrapper eventHandler) {
        rewardedCallback = new RewardedAdCallback() {};
        loadCallback = new RewardedAdLoadCallback() {};
        this.rewardedAd = rewardedAd;
        this.eventHandler = eventHandler;
    }

    public RewardedAdCallback getRewardedCallback() {
        return rewardedCallback;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    /**
     * Replaced on each load, so only the latest caller's callback is kept.
     */
    public void setCallback(AdLoadCallback callback) {
        this.callback = callback;
    }
}
