package app.compat;

import static org.junit.Assert.assertTrue;

import kotlin.random.jdk8.PlatformThreadLocalRandom;

import org.junit.Test;

/**
 * Plain JVM: android.os.Build cannot be read here, so the factory counts as new enough.
 */
public class SdkGatedFactoryTest {
    @Test
    public void unreadableSdkLevelGivesPlatformThreadLocalRandom() {
        SdkGatedFactory factory = new SdkGatedFactory();
        assertTrue(factory.isSdkAtLeast(Integer.MAX_VALUE));
        assertTrue(factory.defaultPlatformRandom() instanceof PlatformThreadLocalRandom);
    }
}
