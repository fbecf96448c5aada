package flow.internal;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Thrown to stop a flow early; carries the collector that aborted it.
 */
public final class AbortFlowException extends CancellationException {
    /**
     * Not serialized; checkOwnership compares it by reference.
     */
    public transient final FlowCollector owner;

    public AbortFlowException(FlowCollector owner){
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    /**
     * No stack trace is captured because the exception only signals an early stop, so each abort
     * stays cheap.
     */
    @Override
  public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
