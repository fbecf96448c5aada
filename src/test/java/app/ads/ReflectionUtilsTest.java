/*
 * Tests ReflectionUtils against a small nested Target class, looked up by its class name. An
 * EqualityPair of expected parameter count and method name picks the member. A matching pair
 * invokes or constructs, and a non-matching one yields null. Failures during lookup or invocation
 * reach the caller as the usual reflection exceptions, and the proxy test checks that each call
 * reaches the recorder as its name and argument array.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

import app.state.EqualityPair;

/**
 * Static and instance calls, construction and proxies, each picked by an EqualityPair matcher.
 */
public class ReflectionUtilsTest {
    private static final String TARGET = Target.class.getName();

    public static class Target {
        public final String tag;

        public Target() {
            this("none");
        }

        public Target(String tag) {
            this.tag = tag;
        }

        public static String hello(String who) {
            return "hi " + who;
        }

        public static void fail(String why) {
            throw new IllegalStateException(why);
        }

        public String tagged(String suffix) {
            return tag + suffix;
        }
    }

    @Test
    public void invokesTheMatchedStaticOrInstanceMethod() throws Exception {
        assertEquals("hi bob", ReflectionUtils.invokeStatic(TARGET, new EqualityPair(1, "hello"), new Object[] {"bob"}));
        // A count of 2 does not match hello's single parameter, so no method is called and the
        // result is null.
        assertNull(ReflectionUtils.invokeStatic(TARGET, new EqualityPair(2, "hello"), new Object[] {"bob"}));
        // A null expected count matches any parameter count.
        assertEquals("xy", ReflectionUtils.invokeInstance(new Target("x"), new EqualityPair(null, "tagged"), new Object[] {"y"}));
        // A null target yields null rather than an exception.
        assertNull(ReflectionUtils.invokeInstance(null, new EqualityPair(null, "tagged"), null));
    }

    @Test
    public void constructsWithTheConstructorOfTheMatchedArity() throws Exception {
        // A count of 1 selects Target(String), giving tag "t". A count of 0 below selects the
        // no-argument constructor, whose tag is "none".
        assertEquals("t", ((Target) ReflectionUtils.createInstance(TARGET, new EqualityPair(1, null), new Object[] {"t"})).tag);
        assertEquals("none", ((Target) ReflectionUtils.createInstance(TARGET, new EqualityPair(0, null), null)).tag);
        // With the name "Target" and a count of 0 nothing matches, so no instance is built and the
        // result is null.
        assertNull(ReflectionUtils.createInstance(TARGET, new EqualityPair(0, "Target"), null));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void proxyRecordsEachCall() throws Exception {
        List<Object[]> calls = new ArrayList<>();
        // The recorder receives each call as { name, args }, and calls::add keeps them in order.
        Consumer<String> proxy = (Consumer<String>) ReflectionUtils.createProxy(Consumer.class.getName(), calls::add);
        proxy.accept("a");
        assertEquals(1, calls.size());
        assertEquals("accept", calls.get(0)[0]);
        assertArrayEquals(new Object[] {"a"}, (Object[]) calls.get(0)[1]);
    }

    @Test
    public void errorsReachTheCaller() {
        assertThrows(ClassNotFoundException.class, () -> ReflectionUtils.invokeStatic("no.Such", new EqualityPair(null, null), null));
        InvocationTargetException e = assertThrows(InvocationTargetException.class,
                () -> ReflectionUtils.invokeStatic(TARGET, new EqualityPair(1, "fail"), new Object[] {"boom"}));
        // The thrown IllegalStateException arrives wrapped, so its message is read from the cause.
        assertEquals("boom", e.getCause().getMessage());
    }
}
