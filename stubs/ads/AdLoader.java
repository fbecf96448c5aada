package ads;

import android.app.Activity;

/**
 * Stand-in for the SCAR adapter's ad interface ({@code IScarAd} in Unity's adapter): an ad that can be
 * loaded and then shown.
 */
public interface AdLoader {
    void load(AdLoadCallback callback);

    void show(Activity activity);
}
