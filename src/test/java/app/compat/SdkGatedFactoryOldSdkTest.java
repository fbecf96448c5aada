/*
 * Forces Build.VERSION.SDK_INT to 33 for one test and checks that the factory then reports a level
 * below 34 and does not return a PlatformThreadLocalRandom. The real level is saved first and
 * restored in finally, so later tests in the sandbox see it unchanged.
 */
package app.compat;

import static org.junit.Assert.assertFalse;

import android.os.Build;

import kotlin.random.jdk8.PlatformThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The holder reads Build.VERSION.SDK_INT once, so the level is set before the factory first runs
 * in this sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkGatedFactoryOldSdkTest {
    @Test
    public void sdkBelow34GivesTheBaseRandom() {
        int sdk = Build.VERSION.SDK_INT;
        // Set before the factory is constructed.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            SdkGatedFactory factory = new SdkGatedFactory();
            assertFalse(factory.isSdkAtLeast(34));
            assertFalse(factory.defaultPlatformRandom() instanceof PlatformThreadLocalRandom);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
