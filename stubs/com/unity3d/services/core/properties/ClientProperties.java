package com.unity3d.services.core.properties;

import android.content.Context;

/**
 * Stand-in for Unity Ads' {@code ClientProperties}: holds the application context for the SDK.
 * The real SDK learns it when its start-up provider runs; here the Application hands it over in
 * its onCreate.
 */
public final class ClientProperties {
    private static volatile Context applicationContext;

    private ClientProperties() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
