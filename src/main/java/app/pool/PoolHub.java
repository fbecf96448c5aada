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
import org.jbox2d.collision.AABB;
import org.jbox2d.collision.Distance;
import org.jbox2d.common.Mat22;
import org.jbox2d.common.Mat33;
import org.jbox2d.common.Rot;
import org.jbox2d.common.Settings;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.Vec3;
import org.jbox2d.pooling.IDynamicStack;
import pooling.PoolProvider;
import support.Adapter;
import support.CollectionTool;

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
     * CONTACT_STACK_INIT_SIZE slots while status, adapter and the fixed pools are still null, so item
     * constructors must not read them.
     */
    public final ObjectPool vectorPool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new VectorItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool arrayPool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new ArrayItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool stringPool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new StringItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool bufferPool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new BufferItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool sparsePool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new SparseItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool queuePool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new QueueItem(getInstance(PoolHub.this));
        }
    };

    public final ObjectPool treePool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new TreeItem(getInstance(PoolHub.this));
        }
    };

    public final FixedPool<Vec2> intPool;
    public final FixedPool<Vec3> longPool;
    public final FixedPool<Mat22> floatPool;
    public final FixedPool<AABB> doublePool;
    public final FixedPool<Rot> charPool;
    public final FixedPool<Mat33> shortPool;
    public final Distance status;
    public final Adapter adapter;
    public final CollectionTool collectionTool;

    /**
     * Both sizes apply to all six fixed pools. Each pool creates poolCapacity values up front, and
     * primitiveCapacity sizes its mark stack.
     */
    public PoolHub(int poolCapacity, int primitiveCapacity) {
        intPool = new FixedPool<Vec2>(poolCapacity, primitiveCapacity) {
            @Override
            public Vec2 create() {
                return new Vec2();
            }
        };
        longPool = new FixedPool<Vec3>(poolCapacity, primitiveCapacity) {
            @Override
            public Vec3 create() {
                return new Vec3();
            }
        };
        floatPool = new FixedPool<Mat22>(poolCapacity, primitiveCapacity) {
            @Override
            public Mat22 create() {
                return new Mat22();
            }
        };
        doublePool = new FixedPool<AABB>(poolCapacity, primitiveCapacity) {
            @Override
            public AABB create() {
                return new AABB();
            }
        };
        charPool = new FixedPool<Rot>(poolCapacity, primitiveCapacity) {
            @Override
            public Rot create() {
                return new Rot();
            }
        };
        shortPool = new FixedPool<Mat33>(poolCapacity, primitiveCapacity) {
            @Override
            public Mat33 create() {
                return new Mat33();
            }
        };
        // Built after every pool is assigned, so Adapter and CollectionTool receive a hub whose
        // pools are all set.
        status = new Distance();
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
    public final IDynamicStack getArrayPool() {
        return arrayPool;
    }

    @Override
    public IDynamicStack getQueuePool() {
        return queuePool;
    }

    @Override
    public IDynamicStack getSparsePool() {
        return sparsePool;
    }

    @Override
    public final IDynamicStack getStringPool() {
        return stringPool;
    }

    @Override
    public final IDynamicStack getVectorPool() {
        return vectorPool;
    }

    @Override
    public final Distance getStatus() {
        return status;
    }

    @Override
    public IDynamicStack getBufferPool() {
        return bufferPool;
    }

    @Override
    public final CollectionTool getCollectionTool() {
        return collectionTool;
    }

    @Override
    public IDynamicStack getTreePool() {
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
     * Returns a preallocated Vec2 without resetting it. Taking more than poolCapacity vectors
     * without releasing any throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Vec2 takeVector() {
        return intPool.take();
    }

    @Override
    public final Adapter getAdapter() {
        return adapter;
    }
}
