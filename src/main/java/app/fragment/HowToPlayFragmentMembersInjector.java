/*
 * Sets the injected soundManager field directly on a HowToPlayFragment instance.
 */
package app.fragment;

import com.alberen.contro.fragment.HowToPlayFragment;

import sound.SoundManager;

public abstract class HowToPlayFragmentMembersInjector {
    public static void setSoundManager(HowToPlayFragment howToPlayFragment, SoundManager soundManager) {
        howToPlayFragment.soundManager = soundManager;
    }
}
