/*
 * Contract a component implements to fill in a GameFragment's injected fields.
 */
package app.fragment;

import com.alberen.contro.fragment.GameFragment;

public interface GameFragmentInjector {
    void injectGameFragment(GameFragment fragment);
}
