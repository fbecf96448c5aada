package app.data.local;

import androidx.room.RoomDatabase;

/**
 * The app's Room database with the `settings`, `stats` and `extra` tables. Room.databaseBuilder
 * finds the hand-written AppDatabase_Impl next to it.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract SettingsDao settingsDao();

    public abstract StatsAndExtraDao statsAndExtraDao();
}
