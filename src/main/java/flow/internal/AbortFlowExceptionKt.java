/*
 * Rethrows an AbortFlowException unless its owner is the given collector, compared by identity
 * rather than equals.
 */
package flow.internal;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbortFlowExceptionKt {

    public static final void checkOwnership(AbortFlowException exception, FlowCollector owner) {
        if (exception.owner != owner) throw exception;
    }
}
