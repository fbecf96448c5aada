package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Unity's SCAR adapter {@code Utils}: runs ad work on the main (UI) thread.
 */
public final class Utils {
    private Utils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
