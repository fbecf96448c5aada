package flow.internal;

import H3.F_2;

import kotlinx.coroutines.channels.BufferOverflow;

public final class CounterStateFlow extends H3.w_2 implements F_2 {
    public CounterStateFlow(int intialState) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        g(intialState);
    }

    @Override
    public Integer getValue() {
        Integer valueOf;
        synchronized (this) {
            // Read under the same lock that addToValue uses.
            valueOf = Integer.valueOf(((Number) N()).intValue());
        }
        return valueOf;
    }

    public final boolean addToValue(int delta) {
        boolean emitted;
        synchronized (this) {
            // Read and write share one lock so concurrent adds are not lost; int addition wraps
            // past Integer.MAX_VALUE.
            emitted = g(Integer.valueOf(((Number) N()).intValue() + delta));
        }
        return emitted;
    }
}
