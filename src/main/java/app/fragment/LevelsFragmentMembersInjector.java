/*
 * Writes an injected SoundManager straight into a LevelsFragment's soundManager field.
 */
package app.fragment;

import com.alberen.contro.fragment.LevelsFragment;

import sound.SoundManager;

public abstract class LevelsFragmentMembersInjector {
    public static void setSoundManager(LevelsFragment levelsFragment, SoundManager soundManager) {
        levelsFragment.soundManager = soundManager;
    }
}
