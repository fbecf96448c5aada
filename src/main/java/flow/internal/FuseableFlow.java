package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;

public interface FuseableFlow extends Flow {
    Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    abstract class FuseDefaults {
        // Fills in defaults for the arguments whose bits are set in mask.
        public static Flow fuseWithDefaults(FuseableFlow fuseableFlow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
            // A non-null marker means a super call, which cannot take default arguments here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Bit 1 is context, 2 capacity, 4 overflow; e.g. mask = 6 keeps context and uses
            // OPTIONAL_CHANNEL with SUSPEND.
            if ((mask & 1) != 0) {
                context = EmptyCoroutineContext.INSTANCE;
            }
            if ((mask & 2) != 0) {
                capacity = Channel.OPTIONAL_CHANNEL;
            }
            if ((mask & 4) != 0) {
                onBufferOverflow = BufferOverflow.SUSPEND;
            }
            return fuseableFlow.fuse(context, capacity, onBufferOverflow);
        }
    }
}
