/*
 * emit forwards each value to the channel's send with the caller's continuation, so emission
 * suspends whenever send suspends, such as when the channel's buffer is full.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that sends every emitted value to a channel.
 */
 public final class CollectorDelegate implements FlowCollector {
    public final SendChannel delegate;

    public CollectorDelegate(SendChannel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object send = delegate.send(value, continuation);
        // Only the suspension marker is passed back as is; any other result is normalized to
        // Unit.INSTANCE.
        if (send == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return send;
        }
        return Unit.INSTANCE;
    }
}
