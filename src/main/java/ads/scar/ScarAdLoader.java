package ads.scar;

import D2.c_2;

import E2.g_2;

import K2.b_2;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.j_2;

/**
 * Creates interstitial and rewarded ads with the query info looked up for each request
 * and starts loading them.
 */
public class ScarAdLoader extends i_2 implements e_2 {
    public g_2 queryInfoProvider;

    public ScarAdLoader(d_2 classBuilder) {
        super(classBuilder);
        // One provider instance is created here and shared with the b_2 stored in a, so both go
        // through the same lookups.
        queryInfoProvider = new g_2();
        this.a = new b_2(queryInfoProvider);
    }

    @Override
    public void c(
            final Context context,
            final c_2 scarAdMetadata,
            final com.unity3d.scar.adapter.common.g_2 scarAdLoaderListener) {
        // Query info is looked up by scarAdMetadata.c() on the calling thread, before any loading
        // is handed off.
        final J2.d_2 scarInterstitialAd = new J2.d_2(
                context,
                (QueryInfo) queryInfoProvider.a(scarAdMetadata.c()),
                scarAdMetadata,
                this.d,
                scarAdLoaderListener);

        // Only the b call is deferred into the Runnable given to j_2.a; the ad object already
        // exists when c returns.
        j_2.a(
                new Runnable() {
                    @Override
                    public void run() {
                        scarInterstitialAd.b(
                                new D2.b_2() {

                                });
                    }
                });
    }

    @Override
    public void d(
            final Context context,
            final c_2 scarAdMetadata,
            final f_2 scarAdLoaderListener) {
        // Same steps as c, but builds the rewarded ad and reports to an f_2 listener.
        final J2.b_2 scarRewardedAd = new J2.b_2(
                context,
                (QueryInfo) queryInfoProvider.a(scarAdMetadata.c()),
                scarAdMetadata,
                this.d,
                scarAdLoaderListener);

        j_2.a(
                new Runnable() {
                    @Override
                    public void run() {
                        scarRewardedAd.b(
                                new D2.b_2() {

                                });
                    }
                });
    }
}
