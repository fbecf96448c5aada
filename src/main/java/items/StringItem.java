/*
 * Pooled item kind that only passes its creating provider to PooledItem.
 */
package items;

import pooling.PoolProvider;

public class StringItem extends PooledItem {
    public StringItem(PoolProvider pool) {
        super(pool);
    }
}
