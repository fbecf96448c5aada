package app.pool;

import java.util.HashMap;

import items.ArrayItem;
import items.BufferItem;
import items.PooledItem;
import items.QueueItem;
import items.SparseItem;
import items.StringItem;
import items.TreeItem;
import items.VectorItem;
import math.CharCell;
import math.FloatCell;
import math.Limits;
import math.LongCell;
import math.ShortCell;
import math.Vector2;
import pooling.Pool;
import pooling.PoolProvider;
import support.Adapter;
import support.CollectionTool;
import support.DoubleCell;
import support.Status;

/**
 * Pool provider holding growable item pools and fixed-size value pools.
 */
public class PoolHub implements PoolProvider {
    public final HashMap registry = new HashMap<>();
    public final HashMap queuePools = new HashMap<>();
    public final HashMap crossMap = new HashMap<>();
    public final PoolProvider self = this;

    /**
     * Field initializers run before the constructor body. Each item pool therefore fills all
     * INITIAL_POOL_SIZE slots while status, adapter and the fixed pools are still null, so item
     * constructors must not read them.
     */
    public final ObjectPool vectorPool = new ObjectPool(Limits.INITIAL_POOL_SIZE) {
        @Override
        public PooledItem createItem() {
            return new VectorItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool arrayPool = new ObjectPool(Limits.INITIAL_POOL_SIZE) {
        @Override
        public PooledItem createItem() {
            return new ArrayItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool stringPool = new ObjectPool(Limits.INITIAL_POOL_SIZE) {
        @Override
        public PooledItem createItem() {
            return new StringItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool bufferPool = new ObjectPool(Limits.INITIAL_POOL_SIZE) {
        @Override
        public PooledItem createItem() {
            return new BufferItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool sparsePool = new ObjectPool(Limits.INITIAL_POOL_SIZE) {
        @Override
        public PooledItem createItem() {
            return new SparseItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool queuePool = new ObjectPool(Limits.INITIAL_POOL_SIZE) {
        @Override
        public PooledItem createItem() {
            return new QueueItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool treePool = new ObjectPool(Limits.INITIAL_POOL_SIZE) {
        @Override
        public PooledItem createItem() {
            return new TreeItem(getInstance(PoolHub.this));
        }
    };

    public final FixedPool<Vector2> intPool;
    public final FixedPool<LongCell> longPool;
    public final FixedPool<FloatCell> floatPool;
    public final FixedPool<DoubleCell> doublePool;
    public final FixedPool<CharCell> charPool;
    public final FixedPool<ShortCell> shortPool;
    public final Status status;
    public final Adapter adapter;
    public final CollectionTool collectionTool;

    /**
     * Both sizes apply to all six fixed pools. Each pool creates poolCapacity values up front, and
     * primitiveCapacity sizes its mark stack.
     */
    public PoolHub(int poolCapacity, int primitiveCapacity) {
        intPool = new FixedPool<Vector2>(poolCapacity, primitiveCapacity) {
            @Override
            public Vector2 create() {
                return new Vector2();
            }
        };
        longPool = new FixedPool<LongCell>(poolCapacity, primitiveCapacity) {
            @Override
            public LongCell create() {
                return new LongCell();
            }
        };
        floatPool = new FixedPool<FloatCell>(poolCapacity, primitiveCapacity) {
            @Override
            public FloatCell create() {
                return new FloatCell();
            }
        };
        doublePool = new FixedPool<DoubleCell>(poolCapacity, primitiveCapacity) {
            @Override
            public DoubleCell create() {
                return new DoubleCell();
            }
        };
        charPool = new FixedPool<CharCell>(poolCapacity, primitiveCapacity) {
            @Override
            public CharCell create() {
                return new CharCell();
            }
        };
        shortPool = new FixedPool<ShortCell>(poolCapacity, primitiveCapacity) {
            @Override
            public ShortCell create() {
                return new ShortCell();
            }
        };
        // Built after every pool is assigned, so Adapter and CollectionTool receive a hub whose
        // pools are all set.
        status = new Status();
        adapter = new Adapter(this);
        collectionTool = new CollectionTool(this);
    }

    /**
     * Returns the hub as its provider interface. Every item pool hands this to the items it
     * creates.
     */
    public static PoolProvider getInstance(PoolHub hub) {
        return hub.self;
    }

    @Override
    public final Pool getArrayPool() {
        return arrayPool;
    }

    @Override
    public Pool getQueuePool() {
        return queuePool;
    }

    @Override
    public Pool getSparsePool() {
        return sparsePool;
    }

    @Override
    public final Pool getStringPool() {
        return stringPool;
    }

    @Override
    public final Pool getVectorPool() {
        return vectorPool;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public Pool getBufferPool() {
        return bufferPool;
    }

    @Override
    public final CollectionTool getCollectionTool() {
        return collectionTool;
    }

    @Override
    public Pool getTreePool() {
        return treePool;
    }

    /**
     * Release works in stack order. The last amount vectors taken become available again, and the
     * next takes return those same objects.
     */
    @Override
    public final void releaseVectors(int amount) {
        intPool.release(amount);
    }

    /**
     * Returns a preallocated Vector2 without resetting it. Taking more than poolCapacity vectors
     * without releasing any throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Vector2 takeVector() {
        return intPool.take();
    }

    @Override
    public final Adapter getAdapter() {
        return adapter;
    }
}
