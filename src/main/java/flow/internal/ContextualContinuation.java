package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Forwards results to the delegate but reports its own context.
public final class ContextualContinuation implements Continuation, m3.e_2 {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContextualContinuation(Continuation continuation, CoroutineContext context) {
        this.delegate = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        // Reports the context given at construction, not the delegate's.
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    @Override
    public m3.e_2 getCallerFrame() {
        Continuation continuation = this.delegate;
        return continuation instanceof m3.e_2 ? (m3.e_2) continuation : null;
    }
}
