/*
 * Declares the call a component uses to inject a HowToPlayFragment.
 */
package app.fragment;

import com.alberen.contro.fragment.HowToPlayFragment;

public interface HowToPlayFragmentInjector {
    void injectHowToPlayFragment(HowToPlayFragment fragment);
}
