package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A shared collector that drops every value and completes immediately.
 */
public final class NoopCollector implements FlowCollector {
    public static final NoopCollector instance = new NoopCollector();

    /**
     * Never suspends; returns Unit at once, so upstream keeps emitting.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
