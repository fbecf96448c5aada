package app.compat;

import android.os.Build;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

/**
 * Factory that returns a {@link PlatformThreadLocalRandom} when the SDK level is at least 34
 * or cannot be read, and the base implementation otherwise.
 */
public class SdkGatedFactory extends JDK7PlatformImplementations {

    @Override
    public Random defaultPlatformRandom() {
        // Falls back to the base implementation's random only when a positive SDK level was read
        // and it is below 34.
        return isSdkAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ? new PlatformThreadLocalRandom() : super.defaultPlatformRandom();
    }

    /**
     * Checks if the current SDK version is at least the specified level.
     * If SDK_INT cannot be read, assumes the check passes.
     */
    public final boolean isSdkAtLeast(int minLevel) {
        Integer sdkInt = SdkVersionHolder.sdkInt;
        // An unreadable SDK level counts as new enough, so a runtime without the Android Build
        // class gets PlatformThreadLocalRandom.
        if (sdkInt == null) return true;
        return sdkInt >= minLevel;
    }

    /**
     * Holds Build.VERSION.SDK_INT read by reflection, or null when it is unavailable or not positive.
     */
    public static final class SdkVersionHolder {
        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();
        /**
         * Read once, when the holder class is first loaded. Later checks reuse the cached value.
         */
        public static final Integer sdkInt = readSdkInt();

        private static Integer readSdkInt() {
            try {
                Object value = Class
                    .forName("android.os.Build\u0024VERSION")
                    .getField("SDK_INT")
                    .get(null);
                if (!(value instanceof Integer)) return null;
                int asInt = (Integer) value;
                return asInt > 0 ? asInt : null;
            } catch (Throwable t) {
                return null;
            }
        }
    }
}
