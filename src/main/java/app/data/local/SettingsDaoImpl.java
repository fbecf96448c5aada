/*
 * Room-backed settings DAO. Reads and the sound update target the row with id 42, while upsert
 * writes whatever id the entity carries. Each read builds a RoomSQLiteQuery and runs a Callable
 * through CoroutinesRoom, which maps the first cursor row to a SettingEntity, or to null when the
 * row is missing. Writes run inside a transaction through either the insert-or-replace adapter or
 * the shared update statement. The three fields are set once in the constructor and shared by
 * every call.
 */
package app.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.SettingEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SettingsDaoImpl implements SettingsDao {

    public final RoomDatabase __db;

    /**
     * Shared update statement; each acquire must be paired with a release, as updateSoundEnabled
     * does, so the compiled statement can be handed out again.
     */
    public final SharedSQLiteStatement __updateAdapterOfSettingEntity;

    /**
     * Insert adapter used by upsertSettings; INSERT OR REPLACE turns a duplicate id into a
     * replacement of the existing row.
     */
    public final EntityInsertionAdapter<SettingEntity> __insertionAdapterOfSettingEntity;

    public SettingsDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSettingEntity = new EntityInsertionAdapter<SettingEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `settings` (`id`,`sound_enabled`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SettingEntity entity) {
                statement.bindLong(1, entity.getId());
                // Booleans are stored as integers, true as 1 and false as 0, and the reads treat
                // any non-zero value as true.
                statement.bindLong(2, entity.getSoundEnabled() ? 1L : 0L);
            }
        };
        this.__updateAdapterOfSettingEntity = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The id is fixed in the SQL, so only the first placeholder, the new sound flag,
                // is bound; if no row has id 42 the update changes nothing and raises no error.
                return "UPDATE settings SET sound_enabled = ? WHERE id = 42";
            }
        };
    }

    /**
     * No type converters are needed because the columns are read as int and boolean.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getSettings(Continuation<? super SettingEntity> continuation) {
        // Zero bind arguments because the id is a literal; the query is released in the finally
        // block after its single use.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM settings WHERE id = 42", 0);
        // Lets coroutine cancellation cancel the running SQLite query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<SettingEntity> callable = new Callable<SettingEntity>() {
            @Override
            public SettingEntity call() {
                SettingEntity settingEntity;
                Cursor cursor = DBUtil.query(SettingsDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int soundEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sound_enabled");
                    // A missing row yields null instead of an exception, so callers must handle a
                    // null setting; for example, the row (42, 1) becomes SettingEntity(42, true).
                    if (cursor.moveToFirst()) {
                        settingEntity = new SettingEntity(cursor.getInt(idIndex), cursor.getInt(soundEnabledIndex) != 0);
                    } else {
                        settingEntity = null;
                    }
                    return settingEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        // false means the read runs outside a transaction; the caller is suspended until the
        // callable's result resumes the continuation.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Flow<SettingEntity> observeSettings() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM settings WHERE id = 42", 0);
        final Callable<SettingEntity> callable = new Callable<SettingEntity>() {
            @Override
            public SettingEntity call() {
                SettingEntity settingEntity;
                Cursor cursor = DBUtil.query(SettingsDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int soundEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sound_enabled");
                    if (cursor.moveToFirst()) {
                        settingEntity = new SettingEntity(cursor.getInt(idIndex), cursor.getInt(soundEnabledIndex) != 0);
                    } else {
                        settingEntity = null;
                    }
                    return settingEntity;
                } finally {
                    cursor.close();
                }
            }

            // The query is reused on every emission of the flow, so it is released only here.
            @Override
            public void finalize() {
                query.release();
            }
        };
        // The flow watches the settings table, so each write to it, including upsertSettings and
        // updateSoundEnabled, triggers a fresh read and emission, and the emitted value can be
        // null when the row is absent.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"settings"}, callable);
    }

    @Override
    public Object upsertSettings(final SettingEntity settingEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Without setTransactionSuccessful, the endTransaction in the finally block rolls
                // the write back, so a throwing insert leaves the table unchanged.
                SettingsDaoImpl.this.__db.beginTransaction();
                try {
                    SettingsDaoImpl.this.__insertionAdapterOfSettingEntity.insert(settingEntity);
                    SettingsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SettingsDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSoundEnabled(final boolean soundEnabled, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is bound before the transaction starts and released in the outer
                // finally even if the update throws, so the shared statement is freed for the next
                // caller in every case.
                SupportSQLiteStatement statement = SettingsDaoImpl.this.__updateAdapterOfSettingEntity.acquire();
                statement.bindLong(1, soundEnabled ? 1L : 0L);
                try {
                    SettingsDaoImpl.this.__db.beginTransaction();
                    try {
                        // The count of changed rows is ignored, so zero rows changed (no row 42)
                        // still counts as success.
                        statement.executeUpdateDelete();
                        SettingsDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        SettingsDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    SettingsDaoImpl.this.__updateAdapterOfSettingEntity.release(statement);
                }
            }
        }, continuation);
    }
}
