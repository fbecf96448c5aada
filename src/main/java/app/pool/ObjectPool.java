package app.pool;

import org.jbox2d.pooling.IDynamicStack;

/**
 * Array-backed pool implementation for objects.
 * Doubles its buffer when every item has been taken.
 */
public abstract class ObjectPool implements IDynamicStack {
    public Object[] buffer = null;
    public int vacant = 0;
    public int limit;

    public ObjectPool(int initialLimit) {
        ensureCapacity(initialLimit);
    }

    @Override
    public final Object pop() {
        // When every item is out, the buffer doubles in size, for example from 16 to 32 slots.
        if (vacant >= limit) {
            ensureCapacity(limit * 2);
        }
        return buffer[vacant++];
    }

    @Override
    public final void push(Object entity) {
        // Items return in stack order. The pushed object fills the slot just below vacant,
        // replacing whatever was stored there.
        buffer[--vacant] = entity;
    }

    public final void ensureCapacity(int newLimit) {
        Object[] expanded = new Object[newLimit];
        if (buffer != null) {
            System.arraycopy(buffer, 0, expanded, 0, limit);
        }

        // Every slot, copied ones included, gets a fresh item.
        for (int position = 0; position < newLimit; position++) {
            expanded[position] = createItem();
        }

        buffer = expanded;
        limit = newLimit;
    }

    public abstract Object createItem();
}
