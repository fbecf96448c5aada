/*
 * Static setter that writes the given SoundManager into a PauseFragment's soundManager field,
 * replacing any value.
 */
package app.fragment;

import sound.SoundManager;

import com.alberen.contro.fragment.PauseFragment;

public abstract class PauseFragmentFieldInjector {
    public static void setSoundManager(PauseFragment instance, SoundManager soundManager) {
        instance.soundManager = soundManager;
    }
}
