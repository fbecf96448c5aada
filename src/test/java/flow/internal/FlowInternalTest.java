/*
 * Calls the flow package's internal helpers from Java, passing each suspend call its Continuation
 * by hand, either through runBlocking or as EmptyContinuation.instance. The tests cover a counter
 * state flow, how a ChannelFlowProducer fuses, how a block runs in a given context, which
 * collectors wrapIfNeeded leaves unwrapped, suspension when a channel is full, and the owner check
 * on AbortFlowException.
 */
package flow.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlow;

import org.junit.Test;

public class FlowInternalTest {
    /**
     * CTX is the target context. Assertions check it by identity, so a block that sees it got this
     * exact context.
     */
    private static final CoroutineContext CTX = new CoroutineName("target");

    /**
     * Raw Function2 lets the test lambdas take runBlocking's scope and continuation and cast the
     * continuation for suspend calls. runBlocking returns the block's result.
     */
    private static Object run(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void counterAddsAndCollectorsSeeTheSum() throws Exception {
        CounterStateFlow counter = new CounterStateFlow(1);
        // 1 plus 2 leaves 3, both in getValue and as the first value a collector receives.
        counter.addToValue(2);
        assertEquals(Integer.valueOf(3), counter.getValue());
        assertEquals(3, run((scope, c) -> FlowKt.first(counter, (Continuation) c)));
    }

    @Test
    public void producerCollectsUpstreamDirectlyAndAfterFusing() throws Exception {
        Flow upstream = FlowKt.flowOf(1, 2, 3);
        ChannelFlowProducer producer = new ChannelFlowProducer(upstream, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
        // Fusing with capacity 5 yields a ChannelFlow carrying that capacity. Dropping its channel
        // operators gives back the original upstream instance.
        ChannelFlow fused = (ChannelFlow) producer.fuse(EmptyCoroutineContext.INSTANCE, 5, BufferOverflow.SUSPEND);
        assertEquals(5, fused.capacity);
        assertSame(upstream, fused.dropChannelOperators());
        // Both the unfused producer and its fused copy must deliver 1, 2, 3 in order.
        for (Flow flow : new Flow[] {producer, fused}) {
            assertEquals(Arrays.asList(1, 2, 3), run((scope, c) -> FlowKt.toList(flow, new ArrayList(), (Continuation) c)));
        }
    }

    @Test
    public void withContextScopeRunsBlockInGivenContext() {
        Object result = FlowContextKt.withContextScopeDefaults(CTX, "v", null,
                (t, c) -> Arrays.asList(t, ((Continuation) c).getContext()), EmptyContinuation.instance, 4, null);
        assertEquals(Arrays.asList("v", CTX), result);
        ContextualContinuation inner = new ContextualContinuation(EmptyContinuation.instance, CTX);
        // Wrapping a ContextualContinuation in another must expose the inner one as the caller
        // frame.
        assertSame(inner, new ContextualContinuation(inner, CTX).getCallerFrame());
    }

    @Test
    public void wrapIfNeededSwitchesContextButLeavesSendingAndNoopCollectors() {
        CollectorDelegate sending = new CollectorDelegate(ChannelKt.Channel(1, BufferOverflow.SUSPEND, null));
        // A collector that sends into a channel comes back as the same instance, unwrapped.
        assertSame(sending, FlowContextKt.wrapIfNeeded(sending, CTX));
        assertSame(NoopCollector.instance, FlowContextKt.wrapIfNeeded(NoopCollector.instance, CTX));
        CoroutineContext[] seen = new CoroutineContext[1];
        // The one-element array lets the lambda store the context it was emitted in.
        FlowCollector recorder = (value, c) -> { seen[0] = c.getContext(); return Unit.INSTANCE; };
        // The emit is called with EmptyContinuation.instance, so seeing CTX proves that the
        // wrapper switched the context.
        FlowContextKt.wrapFlowContext(recorder, CTX).emit("x", EmptyContinuation.instance);
        assertSame(CTX, seen[0]);
    }

    @Test
    public void sendingCollectorSuspendsWhenChannelIsFull() {
        CollectorDelegate sending = new CollectorDelegate(ChannelKt.Channel(1, BufferOverflow.SUSPEND, null));
        // The first emit fits into the capacity-1 channel and returns Unit at once.
        assertSame(Unit.INSTANCE, sending.emit("a", EmptyContinuation.instance));
        // The second finds the buffer full and returns the COROUTINE_SUSPENDED marker instead of
        // Unit.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), sending.emit("b", EmptyContinuation.instance));
    }

    @Test
    public void checkOwnershipRethrowsOnlyForAnotherOwner() {
        AbortFlowException abort = new AbortFlowException(NoopCollector.instance);
        // When the owner matches, checkOwnership returns without throwing.
        AbortFlowExceptionKt.checkOwnership(abort, NoopCollector.instance);
        // For any other collector it rethrows the very same exception instance.
        assertSame(abort, assertThrows(AbortFlowException.class,
                () -> AbortFlowExceptionKt.checkOwnership(abort, (FlowCollector) (v, c) -> Unit.INSTANCE)));
    }
}
