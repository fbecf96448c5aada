/*
 * Continuation wrapper that withContextScope in FlowContextKt hands to a block so the block sees a
 * chosen context, while results still resume the original continuation and the debug stack-frame
 * chain still reaches the caller.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

// Forwards results to the delegate but reports its own context.
public final class ContextualContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContextualContinuation(Continuation continuation, CoroutineContext context) {
        this.delegate = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // Debug stack walks step past this wrapper to the delegate when it is a stack frame;
        // otherwise the chain ends here.
        return this.delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) this.delegate : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // Adds no entry of its own to debug stack traces.
        return null;
    }
}
