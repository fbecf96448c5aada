/*
 * Supplies Room with the schema and open hooks for the `settings`, `stats` and `extra` tables, and
 * hands out one DAO of each kind. Room calls createOpenHelper during initialization; the
 * delegate's createAllTables builds the three tables in a fresh file, and onOpen stores the open
 * database and starts change tracking. The invalidation tracker watches the same three table
 * names, so observers of those tables hear about writes.
 */
package app.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written by hand in the shape Room generates. The single rows of `settings` and `stats` use id 42.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * One DAO per database instance; settingsDao() returns this same object on every call.
     */
    private final SettingsDao settingsDao = new SettingsDaoImpl(this);

    private final StatsAndExtraDao statsAndExtraDao = new StatsAndExtraDaoImpl(this);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. Room compares the identity string passed to RoomOpenHelper below with
        // the one it stored in the file, so a change to the tables needs a new version and a new
        // identity.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER NOT NULL, `sound_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stats` (`id` INTEGER NOT NULL, `launch_number` INTEGER NOT NULL, `privacy_policy_accepted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // `extra` is keyed by its text id, and unlike every other column here its value
                // may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `extra` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `settings`");
                db.execSQL("DROP TABLE IF EXISTS `stats`");
                db.execSQL("DROP TABLE IF EXISTS `extra`");
            }

            // A fresh file needs no work beyond creating the tables.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room does later work through mDatabase, and the invalidation tracker must be set
                // up on each open before it can record table changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The helper factory from the builder config opens the file named config.name.
        // RoomOpenHelper checks the version and identity and calls the delegate above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new RoomOpenHelper(config, delegate, "settings-stats-extra-1")).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks exactly the three tables created above.
        return new InvalidationTracker(this, "settings", "stats", "extra");
    }

    @Override
    public void clearAllTables() {
        // All three deletes run in one transaction, so a failure in any of them leaves every table
        // as it was. endTransaction in the finally block rolls back unless
        // setTransactionSuccessful was reached.
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `settings`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `stats`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `extra`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public SettingsDao settingsDao() {
        return settingsDao;
    }

    @Override
    public StatsAndExtraDao statsAndExtraDao() {
        return statsAndExtraDao;
    }
}
