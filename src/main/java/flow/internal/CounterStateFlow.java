package flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

public final class CounterStateFlow extends SharedFlowImpl implements StateFlow {
    public CounterStateFlow(int intialState) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(intialState);
    }

    @Override
    public Integer getValue() {
        Integer valueOf;
        synchronized (this) {
            // Read under the same lock that addToValue uses.
            valueOf = Integer.valueOf(((Number) getLastReplayedLocked()).intValue());
        }
        return valueOf;
    }

    public final boolean addToValue(int delta) {
        boolean emitted;
        synchronized (this) {
            // Read and write share one lock so concurrent adds are not lost; int addition wraps
            // past Integer.MAX_VALUE.
            emitted = tryEmit(Integer.valueOf(((Number) getLastReplayedLocked()).intValue() + delta));
        }
        return emitted;
    }
}
