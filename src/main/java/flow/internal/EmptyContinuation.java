/*
 * Singleton continuation in the empty context whose resumeWith drops both values and exceptions,
 * so a failure passed to it reaches no handler.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation in the empty context that ignores its result.
 */
public final class EmptyContinuation implements Continuation {
    /**
     * One shared instance; the class holds no state.
     */
    public static final EmptyContinuation instance = new EmptyContinuation();
    public static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
