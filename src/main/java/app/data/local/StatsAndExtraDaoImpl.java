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

/**
 * Room DAO for two tables. `stats` is read only at id 42, and `extra` is looked up by a string id.
 */
public final class StatsAndExtraDaoImpl implements StatsAndExtraDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<StatsEntity> __insertionAdapterOfStatsEntity;

    public final EntityInsertionAdapter<ExtraEntity> __insertionAdapterOfExtraEntity;

    public StatsAndExtraDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfStatsEntity = new EntityInsertionAdapter<StatsEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE turns the insert into an upsert keyed on id. A stats entity with an
                // id other than 42 is stored, but getStats never reads it.
                return "INSERT OR REPLACE INTO `stats` (`id`,`launch_number`,`privacy_policy_accepted`) VALUES (?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, StatsEntity statsEntity) {
                supportSQLiteStatement.bindLong(1, statsEntity.getId());
                supportSQLiteStatement.bindLong(2, statsEntity.getLaunchNumber());
                // The flag is stored as 1 or 0 and read back as non-zero.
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
                // Null fields are bound as SQL NULL, so both columns keep nulls as they are.
                if (extraEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, extraEntity.getId());
                }
                if (extraEntity.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, extraEntity.getValue());
                }
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object upsertStats(final StatsEntity statsEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Unit call() {
                // The insert is committed only if setTransactionSuccessful is reached. Otherwise
                // endTransaction rolls it back.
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
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM extra WHERE id = ?", 1);
        // With a null id the query compares `id = NULL`, which is never true in SQL, so no row
        // matches and null is returned.
        if (id == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, id);
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The read runs outside a transaction, and the cancellation signal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable() {
            @Override
            public final ExtraEntity call() {
                ExtraEntity extraEntity;
                Cursor cursorQuery = DBUtil.query(StatsAndExtraDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "value");
                    // Only the first row is used. No match gives null.
                    if (cursorQuery.moveToFirst()) {
                        // Each column is checked with isNull first, so a NULL column becomes a
                        // null field rather than a string.
                        extraEntity = new ExtraEntity(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                    } else {
                        extraEntity = null;
                    }
                    return extraEntity;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object upsertExtra(final ExtraEntity extraEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Unit call() {
                // The insert is committed only if setTransactionSuccessful is reached. Otherwise
                // endTransaction rolls it back.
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
        // Reads only the stats row with id 42.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM stats WHERE id = 42", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable() {
            @Override
            public final StatsEntity call() {
                StatsEntity statsEntity;
                Cursor cursorQuery = DBUtil.query(StatsAndExtraDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "launch_number");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "privacy_policy_accepted");
                    // A missing stats row gives null, not a default entity.
                    if (cursorQuery.moveToFirst()) {
                        statsEntity = new StatsEntity(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3) != 0);
                    } else {
                        statsEntity = null;
                    }
                    return statsEntity;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }
}
