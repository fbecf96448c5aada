/*
 * Pooled item kind that only hands its creating provider to PooledItem.
 */
package items;

import pooling.PoolProvider;

public class QueueItem extends PooledItem {
    public QueueItem(PoolProvider pool) {
        super(pool);
    }
}
