package app.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pair of expected values; a null value matches any argument.
 */
public final class EqualityPair {
    public static Throwable lastThreadDeath;
    public final Object first;
    public final Object second;

    public EqualityPair(Object a, Object b) {
        this.first = a;
        this.second = b;
    }

    public final boolean matches(Object a, Object b) {
        try {
            // A null expected value matches any argument, and Intrinsics.areEqual is not called for
            // it.
            boolean r1 = first == null || Intrinsics.areEqual(first, a);
            boolean r2 = second == null || Intrinsics.areEqual(second, b);
            return r1 && r2;
        } catch (ThreadDeath death) {
            // Records the ThreadDeath before rethrowing it.
            lastThreadDeath = death;
            // The field is static, so it holds the most recent ThreadDeath from any pair.
            throw death;
        }
    }
}
