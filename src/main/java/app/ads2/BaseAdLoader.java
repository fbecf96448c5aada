/*
 * Shared loading path for every ad format: load checks that a query result is present, wraps it
 * together with the request's ad string into an AdRequest, and hands that request to the
 * subclass's performLoad along with the caller's callback. Subclasses keep the context, config and
 * error handler stored here and report their own failures through the same handler.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

import ads.AdLoadCallback;
import ads.AdLoader;
import ads.AdRequestData;

public abstract class BaseAdLoader implements AdLoader {
    public QueryInfo queryInfo;
    public IAdsErrorHandler errorHandler;
    public Context context;
    public AdRequestData config;

    public BaseAdLoader(Context context,
                        AdRequestData config,
                        QueryInfo queryInfo,
                        IAdsErrorHandler errorHandler) {
        this.context = context;
        this.config = config;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public void load(AdLoadCallback callback) {
        // Without query info no AdInfo can be built, so the error goes to the handler and
        // performLoad is never reached; the callback is not invoked on this path.
        if (queryInfo == null) {
            errorHandler.handleError(GMAAdsError.QueryNotFoundError(config));
            return;
        }

        AdInfo adInfo = new AdInfo(queryInfo, config.getAdString());
        AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();

        performLoad(callback, adRequest);
    }

    public abstract void performLoad(AdLoadCallback callback, AdRequest adRequest);
}
