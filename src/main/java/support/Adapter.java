package support;

import pooling.PoolProvider;

/**
 * Tool built by the pool hub once all its pools are set; it draws on the hub it is given.
 */
public class Adapter {
    public final PoolProvider pool;

    public Adapter(PoolProvider pool) {
        this.pool = pool;
    }
}
