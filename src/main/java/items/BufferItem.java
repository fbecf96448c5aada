/*
 * Pooled item kind that only passes its creating pool provider up.
 */
package items;

import pooling.PoolProvider;

public class BufferItem extends PooledItem {
    public BufferItem(PoolProvider pool) {
        super(pool);
    }
}
