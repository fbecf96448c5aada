package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context that keeps an exception next to the wrapped context;
 * every operation is delegated to the wrapped context.
 */
public final class ExceptionCoroutineContext implements CoroutineContext {
    /**
     * Only stored for reading; none of the context operations consult it.
     */
    public final Throwable exception;
    public final CoroutineContext context;

    public ExceptionCoroutineContext(Throwable exception, CoroutineContext context) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public Object fold(Object r, Function2 operation) {
        return context.fold(r, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    /**
     * Returns the plain wrapped context, not an ExceptionCoroutineContext, so the exception is
     * dropped.
     */
    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return context.minusKey(key);
    }

    /**
     * The sum is built from the wrapped context, so the result no longer carries the exception.
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return this.context.plus(context);
    }
}
