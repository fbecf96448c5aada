/*
 * Static setter that writes the given SoundManager into a LoseFragment's soundManager field.
 */
package app.fragment;

import sound.SoundManager;

import com.alberen.contro.fragment.LoseFragment;

public abstract class LoseFragmentFieldInjector {
    public static void setSoundManager(LoseFragment instance, SoundManager soundManager) {
        instance.soundManager = soundManager;
    }
}
