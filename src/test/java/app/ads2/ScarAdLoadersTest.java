/*
 * Exercises the interstitial and rewarded SCAR loaders and the ScarAdLoader facade under
 * Robolectric, with every reported GMAAdsError message collected into one list through handle.
 * Each loader test shows before loading and expects exactly one not-loaded error. It then loads,
 * runs the main looper so the load completes, and checks that showing consumes the loaded ad
 * without adding an error. The facade test checks that missing query info is reported only after
 * the looper runs, once for each ad kind.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdLoadCallback;
import ads.AdRequestData;
import ads.scar.ScarAdLoader;

/**
 * SCAR loaders through their public calls, with the ad SDK stand-ins behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScarAdLoadersTest {
    /**
     * The expected messages are built from this same object, so an error message matches only when
     * the loader was given this data.
     */
    private static final AdRequestData DATA = new AdRequestData("video", "unit-1", "bid-ad");

    private final Context context = ApplicationProvider.getApplicationContext();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> errors = new ArrayList<>();

    private void handle(GMAAdsError error) {
        errors.add(error.getMessage());
    }

    private static void idle() {
        // Loads and error reports posted to the main looper are delivered only when this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsOnlyOnceLoadedWithQueryInfo() {
        // A QueryInfo is supplied here, which lets the later load succeed; the facade test gives
        // none and gets the query error instead.
        InterstitialAdLoader loader = new InterstitialAdLoader(context, new QueryInfo(), DATA,
                this::handle, new IScarInterstitialAdListenerWrapper() {});
        // Showing before any load reports one not-loaded error.
        loader.show(activity);
        assertEquals(List.of(GMAAdsError.AdNotLoadedError(DATA).getMessage()), errors);

        // The callback is empty; the outcome is read from the ad's loaded flag instead.
        loader.load(new AdLoadCallback() {});
        idle();
        assertTrue(loader.interstitialAd.isLoaded());
        loader.show(activity);
        // A successful show clears the loaded state, so the same ad cannot be shown twice without
        // reloading.
        assertFalse(loader.interstitialAd.isLoaded());
        // Still one error, so the successful show reported nothing.
        assertEquals(1, errors.size());
    }

    @Test
    public void rewardedShowsOnlyOnceLoadedWithQueryInfo() {
        RewardedAdLoader loader = new RewardedAdLoader(context, new QueryInfo(), DATA,
                this::handle, new IScarRewardedAdListenerWrapper() {});
        loader.show(activity);
        assertEquals(List.of(GMAAdsError.AdNotLoadedError(DATA).getMessage()), errors);

        loader.load(new AdLoadCallback() {});
        idle();
        assertTrue(loader.rewardedAd.isLoaded());
        loader.show(activity);
        assertFalse(loader.rewardedAd.isLoaded());
        assertEquals(1, errors.size());
    }

    @Test
    public void scarAdLoaderReportsMissingQueryInfoForBothKinds() {
        ScarAdLoader scar = new ScarAdLoader(this::handle);
        scar.loadInterstitialAd(context, DATA, new IScarInterstitialAdListenerWrapper() {});
        scar.loadRewardedAd(context, DATA, new IScarRewardedAdListenerWrapper() {});
        // Nothing is reported synchronously; both errors arrive only after idle.
        assertTrue(errors.isEmpty());
        idle();
        String missing = GMAAdsError.QueryNotFoundError(DATA).getMessage();
        // Two equal messages, one from each load call.
        assertEquals(List.of(missing, missing), errors);
    }
}
