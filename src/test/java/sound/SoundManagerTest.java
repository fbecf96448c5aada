/*
 * Builds a SoundManager over settings in an in-memory Room database and reads its playbacks from
 * Robolectric's shadow SoundPool. It shows that looping effects loop forever and that nothing
 * plays once sound is switched off in settings.
 */
package sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.room.Room;

import app.data.local.AppDatabase;
import app.settings.SettingsRepository;

import com.alberen.contro.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
    @Test
    public void playsOnlyWhileSoundIsEnabled() throws Exception {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).build();
        SoundManager soundManager = new SoundManager(RuntimeEnvironment.getApplication(), new SettingsRepository(db.settingsDao()));
        // The shadow records each playback per resource id, so the test can check what played
        // without audio.
        ShadowSoundPool pool = shadowOf(soundManager.soundPool);

        soundManager.playEffect(SoundManager.Effect.BALL_ROLLING, true);
        // SoundPool takes a loop value of -1 to mean looping forever, so the looping flag must
        // have reached the pool.
        assertEquals(-1, pool.getResourcePlaybacks(R.raw.ball_rolling).get(0).loop);

        // The update changes only an existing row, so this also shows that the row was created.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> db.settingsDao().updateSoundEnabled(false, continuation));
        // This is the non-looping call, made after sound was switched off.
        soundManager.play(SoundManager.Effect.TAP);
        assertFalse(pool.wasResourcePlayed(R.raw.tap));
        // The in-memory database is closed here.
        db.close();
    }
}
