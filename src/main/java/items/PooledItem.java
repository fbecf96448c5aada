package items;

import pooling.PoolProvider;

/**
 * Item kept in a growable pool; it holds the provider that created it.
 */
public class PooledItem {
    public final PoolProvider pool;

    public PooledItem(PoolProvider pool) {
        this.pool = pool;
    }
}
