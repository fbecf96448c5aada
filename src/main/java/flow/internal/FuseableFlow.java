package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FuseableFlow extends Flow {
    Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    abstract class FuseDefaults {
        // Fills in defaults for the arguments whose bits are set in i.
        public static Flow fuseWithDefaults(FuseableFlow fuseableFlow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int i, Object obj) {
            // A non-null marker means a super call, which cannot take default arguments here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Bit 1 is context, 2 capacity, 4 overflow; e.g. i = 6 keeps context and uses capacity
            // -3 with SUSPEND.
            if ((i & 1) != 0) {
                context = EmptyCoroutineContext.INSTANCE;
            }
            if ((i & 2) != 0) {
                capacity = -3;
            }
            if ((i & 4) != 0) {
                onBufferOverflow = BufferOverflow.SUSPEND;
            }
            return fuseableFlow.fuse(context, capacity, onBufferOverflow);
        }
    }
}
