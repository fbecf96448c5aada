/*
 * Static setter that writes the given SoundManager into a StartFragment's soundManager field,
 * replacing any value.
 */
package app.fragment;

import sound.SoundManager;

import com.alberen.contro.fragment.StartFragment;

public abstract class StartFragmentFieldInjector {
    public static void setSoundManager(StartFragment instance, SoundManager soundManager) {
        instance.soundManager = soundManager;
    }
}
