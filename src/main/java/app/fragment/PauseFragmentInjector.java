/*
 * Contract a component implements to fill in a PauseFragment's injected fields.
 */
package app.fragment;

import com.alberen.contro.fragment.PauseFragment;

public interface PauseFragmentInjector {
    void injectPauseFragment(PauseFragment fragment);
}
