/*
 * Shared zero-length Continuation array, usable wherever an empty array is returned.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations {
    public static final Continuation[] empty = new Continuation[0];
}
