package sound;

import android.content.Context;
import android.media.SoundPool;

import app.settings.SettingsRepository;

import com.alberen.contro.R;

/**
 * Plays the game's short sound effects from res/raw. Each effect is played only while the settings
 * row has sound enabled.
 */
public class SoundManager {

    public enum Effect { TAP, BALL_LANDING, BALL_ROLLING, WIN, LOSE }

    private static final int[] RESOURCES = { R.raw.tap, R.raw.ball_landing, R.raw.ball_rolling, R.raw.win, R.raw.lose };

    final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(4).build();

    private final SettingsRepository settingsRepository;

    /** Sound ids of the loaded effects and the stream each last played on, by ordinal. */
    private final int[] sounds = new int[RESOURCES.length];

    private final int[] streams = new int[RESOURCES.length];

    public SoundManager(Context context, SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
        for (int i = 0; i < RESOURCES.length; i++) {
            sounds[i] = soundPool.load(context, RESOURCES[i], 1);
        }
    }

    public void play(Effect effect) {
        playEffect(effect, false);
    }

    /**
     * A looping effect plays until {@link #stop} is called; starting it again replaces its loop.
     */
    public void playEffect(Effect effect, boolean loop) {
        if (!settingsRepository.load().getSoundEnabled()) {
            return;
        }
        if (loop) {
            stop(effect);
        }
        streams[effect.ordinal()] = soundPool.play(sounds[effect.ordinal()], 1f, 1f, 1, loop ? -1 : 0, 1f);
    }

    public void stop(Effect effect) {
        soundPool.stop(streams[effect.ordinal()]);
    }
}
