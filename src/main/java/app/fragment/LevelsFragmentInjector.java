/*
 * Declares the call a component uses to inject a LevelsFragment.
 */
package app.fragment;

import com.alberen.contro.fragment.LevelsFragment;

public interface LevelsFragmentInjector {
    void injectLevelsFragment(LevelsFragment levelsFragment);
}
