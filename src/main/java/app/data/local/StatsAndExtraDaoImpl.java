/*
 * Room-backed DAO covering the stats table and the key-value extra table. Writes use an
 * insert-or-replace adapter inside a transaction, so writing an existing id replaces that row.
 * Reads bind their query, run a Callable through CoroutinesRoom, and map the first cursor row to
 * an entity, yielding null when nothing matches. Stats reads target the row with id 42, while
 * extra rows are selected by the caller's string id. The database and both adapters are fixed at
 * construction and shared by every call.
 */
package app.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.ExtraEntity;
import entity.StatsEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StatsAndExtraDaoImpl implements StatsAndExtraDao {
    public final RoomDatabase __db;

    /**
     * Insert adapter for stats; REPLACE overwrites an existing row in full, so the launch number
     * and the policy flag are both rewritten.
     */
    public final EntityInsertionAdapter<StatsEntity> __insertionAdapterOfStatsEntity;

    public final EntityInsertionAdapter<ExtraEntity> __insertionAdapterOfExtraEntity;

    public StatsAndExtraDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfStatsEntity = new EntityInsertionAdapter<StatsEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `stats` (`id`,`launch_number`,`privacy_policy_accepted`) VALUES (?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, StatsEntity statsEntity) {
                supportSQLiteStatement.bindLong(1, statsEntity.getId());
                supportSQLiteStatement.bindLong(2, statsEntity.getLaunchNumber());
                // Stored as 1 or 0; getStats reads any non-zero value back as true.
                supportSQLiteStatement.bindLong(3, statsEntity.getPrivacyPolicyAccepted() ? 1L : 0L);
            }
        };
        this.__insertionAdapterOfExtraEntity = new EntityInsertionAdapter<ExtraEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `extra` (`id`,`value`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, ExtraEntity extraEntity) {
                // A null id is bound as SQL NULL rather than passed to bindString.
                if (extraEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, extraEntity.getId());
                }
                // Same for the value: null is stored as NULL, and getExtra reads it back as null.
                if (extraEntity.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, extraEntity.getValue());
                }
            }
        };
    }

    /**
     * No type converters are needed since the columns are read as ints, booleans and strings.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object upsertStats(final StatsEntity statsEntity, Continuation<? super Unit> continuation) {
        // true marks this as a transactional write for CoroutinesRoom, matching the explicit
        // transaction inside the callable.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Unit call() {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so a failing insert leaves the stats table unchanged.
                StatsAndExtraDaoImpl.this.__db.beginTransaction();
                try {
                    StatsAndExtraDaoImpl.this.__insertionAdapterOfStatsEntity.insert(statsEntity);
                    StatsAndExtraDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StatsAndExtraDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getExtra(final String id, Continuation<? super ExtraEntity> continuation) {
        // One bind argument, for the id placeholder.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM extra WHERE id = ?", 1);
        // In SQL, id = NULL matches no row, so a null id makes the read return null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable() {
            @Override
            public final ExtraEntity call() {
                ExtraEntity extraEntity;
                Cursor cursor = DBUtil.query(StatsAndExtraDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    if (cursor.moveToFirst()) {
                        // Each column is null-checked before getString, so stored NULLs become
                        // null fields; for example, the row ("a", NULL) becomes ExtraEntity("a",
                        // null).
                        extraEntity = new ExtraEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex));
                    } else {
                        extraEntity = null;
                    }
                    return extraEntity;
                } finally {
                    cursor.close();
                    // Released after one use, since this query is not run again.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object upsertExtra(final ExtraEntity extraEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Unit call() {
                // Same transaction pattern as upsertStats; a second upsert with the same id
                // replaces the stored value.
                StatsAndExtraDaoImpl.this.__db.beginTransaction();
                try {
                    StatsAndExtraDaoImpl.this.__insertionAdapterOfExtraEntity.insert(extraEntity);
                    StatsAndExtraDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StatsAndExtraDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getStats(Continuation<? super StatsEntity> continuation) {
        // The id is a literal in the SQL, so the query has no bind arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stats WHERE id = 42", 0);
        // Lets a cancelled coroutine cancel the SQLite query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable() {
            @Override
            public final StatsEntity call() {
                StatsEntity statsEntity;
                Cursor cursor = DBUtil.query(StatsAndExtraDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int launchNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "launch_number");
                    int privacyPolicyAcceptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_accepted");
                    // A missing row 42 yields null, so callers must handle a null stats result;
                    // for example, the row (42, 3, 1) becomes StatsEntity(42, 3, true).
                    if (cursor.moveToFirst()) {
                        statsEntity = new StatsEntity(cursor.getInt(idIndex), cursor.getInt(launchNumberIndex), cursor.getInt(privacyPolicyAcceptedIndex) != 0);
                    } else {
                        statsEntity = null;
                    }
                    return statsEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
