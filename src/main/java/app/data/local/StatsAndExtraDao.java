/*
 * Coroutine-style access to two tables: a single stats row, and extra entries looked up by a
 * string id. Each method takes a Continuation and yields an entity or Unit through it.
 */
package app.data.local;

import entity.ExtraEntity;
import entity.StatsEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StatsAndExtraDao {
    Object upsertStats(StatsEntity statsEntity, Continuation<? super Unit> continuation);

    Object getExtra(String id, Continuation<? super ExtraEntity> continuation);

    Object upsertExtra(ExtraEntity extraEntity, Continuation<? super Unit> continuation);

    Object getStats(Continuation<? super StatsEntity> continuation);
}
