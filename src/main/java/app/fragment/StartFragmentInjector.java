/*
 * Contract a component implements to fill in a StartFragment's injected fields.
 */
package app.fragment;

import com.alberen.contro.fragment.StartFragment;

public interface StartFragmentInjector {
    void injectStartFragment(StartFragment fragment);
}
