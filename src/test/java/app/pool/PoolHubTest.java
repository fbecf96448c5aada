/*
 * Drives PoolHub through the IDynamicStack pools it hands out and through its takeVector and
 * releaseVectors pair. The item pools are checked for last-in, first-out reuse and for doubling
 * their limit once every item is out. The vector pool is checked for release in stack order and
 * for throwing once more vectors are taken than it holds.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.jbox2d.common.Settings;
import org.jbox2d.common.Vec2;
import org.jbox2d.pooling.IDynamicStack;
import org.junit.Test;

import items.PooledItem;
import items.VectorItem;

/**
 * Pool hub through its provider calls: growable item pools and the fixed vector pool.
 */
public class PoolHubTest {
    private final PoolHub hub = new PoolHub(3, 2);

    @Test
    public void itemPoolsPopAndPushInStackOrderAndDoubleWhenAllAreOut() {
        IDynamicStack pool = hub.getVectorPool();
        Object first = pool.pop();
        assertTrue(first instanceof VectorItem);
        // Each pooled item points back to the hub that created it.
        assertSame(hub, ((PooledItem) first).pool);
        Object second = pool.pop();
        pool.push(second);
        assertSame(second, pool.pop());

        // Two items are already out, because second was pushed back and popped again. The loop
        // pops the rest up to the initial size, so the next pop must grow the pool. For example,
        // with a size of 10 the loop pops 8 more.
        int size = Settings.CONTACT_STACK_INIT_SIZE;
        for (int i = 2; i < size; i++) {
            pool.pop();
        }
        Object extra = pool.pop();
        assertTrue(extra instanceof VectorItem);
        // Growing doubles the limit from the initial size.
        assertEquals(size * 2, hub.vectorPool.limit);
        pool.push(extra);
        assertSame(extra, pool.pop());
        assertSame(hub, hub.getAdapter().pool);
        assertSame(hub, hub.getCollectionTool().pool);
    }

    @Test
    public void vectorsAreReleasedInStackOrderAndRunOutPastCapacity() {
        Vec2 a = hub.takeVector();
        Vec2 b = hub.takeVector();
        // Releasing one returns the last vector taken, so the next take gives b again.
        hub.releaseVectors(1);
        assertSame(b, hub.takeVector());
        // Releasing two returns both, so the next take gives a, the bottom of the stack.
        hub.releaseVectors(2);
        assertSame(a, hub.takeVector());
        hub.takeVector();
        hub.takeVector();
        // With a and two more taken, three are out; a fourth take runs past the backing array.
        assertThrows(ArrayIndexOutOfBoundsException.class, hub::takeVector);
    }
}
