/*
 * Static setter that writes the given SoundManager into a WinFragment's soundManager field.
 */
package app.fragment;

import sound.SoundManager;

import com.alberen.contro.fragment.WinFragment;

public abstract class WinFragmentFieldInjector {
    public static void setSoundManager(WinFragment instance, SoundManager soundManager) {
        instance.soundManager = soundManager;
    }
}
