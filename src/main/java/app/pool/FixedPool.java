package app.pool;

/**
 * Fixed-size pool filled when built; take and release move an offset over the buffer.
 */
public abstract class FixedPool<T> {
    public final int capacity;
    public final T[] buffer;
    public int offset;
    public final Object[] markStack;

    @SuppressWarnings("unchecked")
    public FixedPool(int size, int maxMarks) {
        this.capacity = size;
        this.buffer = (T[]) new Object[size];
        for (int i = 0; i < size; i++) {
            buffer[i] = create();
        }
        this.offset = 0;
        this.markStack = new Object[maxMarks];
    }

    public abstract T create();

    public final T take() {
        // The item is not reset. Taking past capacity throws ArrayIndexOutOfBoundsException.
        return buffer[offset++];
    }

    public final void release(int amount) {
        offset -= amount;
    }
}
