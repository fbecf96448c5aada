/*
 * Channel flow operator that passes an upstream flow straight through: collecting it calls the
 * upstream's collect with the same collector and continuation. Fusing with new context, capacity
 * or overflow settings builds a fresh producer around the same upstream, and dropping channel
 * operators yields the bare upstream.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class ChannelFlowProducer extends ChannelFlowOperator {
    // Fills in defaults for the arguments whose bits are set in mask.
    public ChannelFlowProducer(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker marker) {
        // Bits start at 2 because bit 1 belongs to flow; the defaults match
        // FuseableFlow.fuseWithDefaults: empty context, OPTIONAL_CHANNEL, SUSPEND.
        this(flow, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? Channel.OPTIONAL_CHANNEL : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    /**
     * The superclass keeps flow in the inherited field that create, dropChannelOperators and
     * flowCollect read.
     */
    public ChannelFlowProducer(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Keeps the upstream flow but takes the new settings; this instance is left unchanged.
        return new ChannelFlowProducer(this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow dropChannelOperators() {
        // The upstream is returned without any of this operator's context, capacity or overflow
        // settings.
        return this.flow;
    }

    @Override
    public Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(collector, continuation);
        // The suspension marker is passed back so the caller suspends; any other result means
        // collection finished and is replaced by Unit.INSTANCE.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
