/*
 * Integer state flow on a shared flow that replays the latest value, with reads and additions done
 * under the flow's own lock.
 */
package flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

public final class CounterStateFlow extends SharedFlowImpl implements StateFlow {
    public CounterStateFlow(int initialValue) {
        // Replay 1 with DROP_OLDEST means tryEmit never fails; the constructor's emit seeds the
        // value.
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(initialValue);
    }

    @Override
    public Integer getValue() {
        synchronized (this) {
            return Integer.valueOf(((Number) getLastReplayedLocked()).intValue());
        }
    }

    public final boolean addToValue(int delta) {
        synchronized (this) {
            // Read and emit share one lock, so from 5, concurrent addToValue(3) and addToValue(2)
            // end at 10.
            return tryEmit(Integer.valueOf(((Number) getLastReplayedLocked()).intValue() + delta));
        }
    }
}
