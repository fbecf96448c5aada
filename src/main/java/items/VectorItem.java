/*
 * Pooled item kind that only passes its creating pool provider to PooledItem.
 */
package items;

import pooling.PoolProvider;

public class VectorItem extends PooledItem {
    public VectorItem(PoolProvider pool) {
        super(pool);
    }
}
