/*
 * Distinct marker Symbols for a null value, a value not yet set, and completion, each told apart
 * by identity.
 */
package flow.internal;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowSentinels {
    public static final Symbol nullSentinel = new Symbol("NULL");
    public static final Symbol uninitializedSentinel = new Symbol("UNINITIALIZED");
    public static final Symbol doneSentinel = new Symbol("DONE");
}
