package app.data.local;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * The app's Room database with the `settings`, `stats` and `extra` tables. Room.databaseBuilder
 * finds the hand-written AppDatabase_Impl next to it.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract SettingsDao settingsDao();

    public abstract StatsAndExtraDao statsAndExtraDao();

    /** Waits for a suspending DAO call. */
    public static <T> T await(Function1<Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
