package pooling;

import org.jbox2d.collision.Distance;
import org.jbox2d.common.Vec2;
import org.jbox2d.pooling.IDynamicStack;

import support.Adapter;
import support.CollectionTool;

/**
 * Hands out the growable item pools, the shared tools and the preallocated vectors.
 */
public interface PoolProvider {
    IDynamicStack getVectorPool();

    IDynamicStack getArrayPool();

    IDynamicStack getStringPool();

    IDynamicStack getBufferPool();

    IDynamicStack getSparsePool();

    IDynamicStack getQueuePool();

    IDynamicStack getTreePool();

    Vec2 takeVector();

    /**
     * Gives back the last amount vectors taken.
     */
    void releaseVectors(int amount);

    Distance getDistance();

    Adapter getAdapter();

    CollectionTool getCollectionTool();
}
