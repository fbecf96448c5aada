/*
 * Pooled item kind that only passes its creating pool provider to PooledItem.
 */
package items;

import pooling.PoolProvider;

public class SparseItem extends PooledItem {
    public SparseItem(PoolProvider pool) {
        super(pool);
    }
}
