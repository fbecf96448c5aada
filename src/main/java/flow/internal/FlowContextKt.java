/*
 * Runs a suspending block under a given coroutine context and adapts flow collectors to a context.
 * withContextScope installs the context's thread-context elements, invokes the block with a
 * ContextualContinuation reporting that context, and restores the previous thread state
 * afterwards. wrapIfNeeded passes CollectorDelegate and NoopCollector through unchanged and wraps
 * every other collector in kotlinx's UndispatchedContextCollector, which wrapFlowContext delegates
 * to.
 */
package flow.internal;

import java.lang.reflect.Constructor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class FlowContextKt {
    public static final Object withContextScope(CoroutineContext context, Object t, Object countOrElement, Function2 block, Continuation continuation) {
        // The returned old state is what the finally block hands back, so thread state is restored
        // whether the block returns, suspends or throws.
        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
        Object result;
        try {
            ContextualContinuation wrapped = new ContextualContinuation(continuation, context);
            // The block gets the wrapper, so code inside sees context while its result still
            // resumes the caller's continuation.
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(t, wrapped);
        } finally{
            ThreadContextKt.restoreThreadContext(context, oldValue);
        }
        // A suspension is reported to the debug probes against the caller's continuation, not the
        // wrapper.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    // Uses the context's thread context elements when bit 4 of mask is set.
    public static Object withContextScopeDefaults(CoroutineContext context, Object t, Object countOrElement, Function2 block, Continuation continuation, int mask, Object marker) {
        return withContextScope(context, t, (mask & 4) != 0 ? ThreadContextKt.threadContextElements(context) : countOrElement, block, continuation);
    }

    public static final FlowCollector wrapFlowContext(FlowCollector collector, CoroutineContext context) {
        return wrapIfNeeded(collector, context);
    }

    public static final FlowCollector wrapIfNeeded(FlowCollector collector, CoroutineContext context) {
        // Collectors of these two types are returned as they are, without a context wrapper.
        if ((collector instanceof CollectorDelegate) || (collector instanceof NoopCollector)) {
            return collector;
        }
        try {
            // kotlinx-coroutines keeps UndispatchedContextCollector package-private, so it is built
            // through reflection.
            Constructor constructor = Class.forName("kotlinx.coroutines.flow.internal.UndispatchedContextCollector").getDeclaredConstructor(FlowCollector.class, CoroutineContext.class);
            constructor.setAccessible(true);
            return (FlowCollector) constructor.newInstance(collector, context);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a missing class or constructor, surfaces as
            // IllegalStateException with the original as cause.
            throw new IllegalStateException(e);
        }
    }
}
