/*
 * Static setter that writes the given SoundManager into a GameFragment's soundManager field.
 */
package app.fragment;

import sound.SoundManager;

import com.alberen.contro.fragment.GameFragment;

public abstract class GameFragmentFieldInjector {
    public static void setSoundManager(GameFragment instance, SoundManager soundManager) {
        instance.soundManager = soundManager;
    }
}
