/*
 * Pooled item kind that only passes its creating pool provider to PooledItem.
 */
package items;

import pooling.PoolProvider;

public class ArrayItem extends PooledItem {
    public ArrayItem(PoolProvider pool) {
        super(pool);
    }
}
