/*
 * Hands out pooled objects to code that receives a PoolProvider. Seven growable ObjectPools of
 * item types are built as field initializers, and each item is created with the hub itself so it
 * can reach the other pools through it. The constructor then builds six FixedPools of math values
 * sized by its arguments, plus one shared Distance, Adapter and CollectionTool. Callers pop and
 * push item pools in stack order through the IDynamicStack getters, and borrow Vec2 values with
 * takeVector followed by a matching releaseVectors.
 */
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
    /**
     * Alias of this for the anonymous pools below, where a bare this would mean the ObjectPool
     * subclass. It is declared before them, so it is already set when their constructors create
     * items.
     */
    public final PoolProvider self = this;

    /**
     * Field initializers run before the constructor body. Each item pool therefore fills all
     * CONTACT_STACK_INIT_SIZE slots while distance, adapter and the fixed pools are still null, so item
     * constructors must not read them.
     */
    public final ObjectPool vectorPool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        // Called by ObjectPool.ensureCapacity from the pool's own constructor, so
        // CONTACT_STACK_INIT_SIZE VectorItems exist once the field is initialized. When pop finds
        // every slot taken, the limit doubles and every slot, old ones included, gets a new
        // VectorItem.
        @Override
        public PooledItem createItem() {
            return new VectorItem(self);
        }
    };

    public final ObjectPool arrayPool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new ArrayItem(self);
        }
    };

    public final ObjectPool stringPool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new StringItem(self);
        }
    };

    public final ObjectPool bufferPool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new BufferItem(self);
        }
    };

    public final ObjectPool sparsePool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new SparseItem(self);
        }
    };

    public final ObjectPool queuePool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new QueueItem(self);
        }
    };

    public final ObjectPool treePool = new ObjectPool(Settings.CONTACT_STACK_INIT_SIZE) {
        @Override
        public PooledItem createItem() {
            return new TreeItem(self);
        }
    };

    /**
     * Assigned once in the constructor. Their values are reused without reset, so a taken value
     * keeps whatever state its last user left.
     */
    public final FixedPool<Vec2> vec2Pool;
    public final FixedPool<Vec3> vec3Pool;
    public final FixedPool<Mat22> mat22Pool;
    public final FixedPool<AABB> aabbPool;
    public final FixedPool<Rot> rotPool;
    public final FixedPool<Mat33> mat33Pool;
    public final Distance distance;
    public final Adapter adapter;
    public final CollectionTool collectionTool;

    /**
     * Both sizes apply to all six fixed pools. Each pool creates poolCapacity values up front, and
     * maxMarks sizes its mark stack.
     */
    public PoolHub(int poolCapacity, int maxMarks) {
        // All six fixed pools and distance are assigned before Adapter and CollectionTool receive
        // this, so only collectionTool is still null while Adapter's constructor runs.
        vec2Pool = new FixedPool<Vec2>(poolCapacity, maxMarks) {
            @Override
            public Vec2 create() {
                return new Vec2();
            }
        };
        vec3Pool = new FixedPool<Vec3>(poolCapacity, maxMarks) {
            @Override
            public Vec3 create() {
                return new Vec3();
            }
        };
        mat22Pool = new FixedPool<Mat22>(poolCapacity, maxMarks) {
            @Override
            public Mat22 create() {
                return new Mat22();
            }
        };
        aabbPool = new FixedPool<AABB>(poolCapacity, maxMarks) {
            @Override
            public AABB create() {
                return new AABB();
            }
        };
        rotPool = new FixedPool<Rot>(poolCapacity, maxMarks) {
            @Override
            public Rot create() {
                return new Rot();
            }
        };
        mat33Pool = new FixedPool<Mat33>(poolCapacity, maxMarks) {
            @Override
            public Mat33 create() {
                return new Mat33();
            }
        };
        distance = new Distance();
        adapter = new Adapter(this);
        collectionTool = new CollectionTool(this);
    }

    /**
     * Returns the same instance on every call, so all callers share one stack and its vacant
     * count.
     */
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
    public final Distance getDistance() {
        return distance;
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
     * Moves vec2Pool's offset back by amount with no bounds check. For example, three takeVector
     * calls move offset from 0 to 3, and releaseVectors(3) returns it to 0, so the next take hands
     * out the first Vec2 again. Releasing more than was taken leaves offset negative, and the next
     * take throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final void releaseVectors(int amount) {
        vec2Pool.release(amount);
    }

    /**
     * Returns a preallocated Vec2 without resetting it. Taking more than poolCapacity vectors
     * without releasing any throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Vec2 takeVector() {
        return vec2Pool.take();
    }

    @Override
    public final Adapter getAdapter() {
        return adapter;
    }
}
