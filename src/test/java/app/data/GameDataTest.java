/*
 * Checks the Room-backed settings and stats repositories against a database file opened by name. A
 * fresh database yields default rows: sound on, zero launches, policy not accepted and no extras.
 * Writes made through GameStatsRepository are still present after the database is closed and
 * opened again. Both opens use the same file name, which is what lets the second session read the
 * first session's data.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.data.local.AppDatabase;
import app.settings.SettingsRepository;

import com.alberen.contro.data.GameStatsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    /**
     * Each call builds a new Room instance on the same "game.db" file.
     */
    private static AppDatabase open() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "game.db").build();
    }

    @Test
    public void rowsAreCreatedAndWritesSurviveAReopen() {
        AppDatabase db = open();
        assertTrue(new SettingsRepository(db.settingsDao()).load().getSoundEnabled());
        GameStatsRepository stats = new GameStatsRepository(db.statsAndExtraDao());
        assertEquals(0, stats.getStats().getLaunchNumber());
        assertFalse(stats.getStats().getPrivacyPolicyAccepted());
        assertNull(stats.getExtra("group"));
        // The second write to the same key replaces the first, so the reopened database reads
        // "default".
        stats.setExtra("group", "extra");
        stats.setExtra("group", "default");
        // Two increments from 0 give the 2 read after the reopen.
        stats.incrementLaunchNumber();
        stats.incrementLaunchNumber();
        stats.acceptPrivacyPolicy();
        // Closed before reopening, so the checks below go through a separate instance on the same
        // file.
        db.close();

        db = open();
        stats = new GameStatsRepository(db.statsAndExtraDao());
        assertEquals("default", stats.getExtra("group"));
        assertEquals(2, stats.getStats().getLaunchNumber());
        assertTrue(stats.getStats().getPrivacyPolicyAccepted());
        db.close();
    }
}
