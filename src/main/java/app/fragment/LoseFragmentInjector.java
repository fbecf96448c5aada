/*
 * Contract a component implements to fill in a LoseFragment's injected fields.
 */
package app.fragment;

import com.alberen.contro.fragment.LoseFragment;

public interface LoseFragmentInjector {
    void injectLoseFragment(LoseFragment fragment);
}
