/*
 * Abstract queue that accepts elements through offer and releases waiting continuations through
 * takeAll.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class WaiterQueue {
    public abstract Continuation[] takeAll(Object t);

    public abstract boolean offer(Object element);
}
