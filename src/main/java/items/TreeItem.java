/*
 * Pooled item kind that only hands its creating pool provider up.
 */
package items;

import pooling.PoolProvider;

public class TreeItem extends PooledItem {
    public TreeItem(PoolProvider pool) {
        super(pool);
    }
}
