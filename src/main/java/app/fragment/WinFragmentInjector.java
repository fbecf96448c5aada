/*
 * Contract a component implements to fill in a WinFragment's injected fields.
 */
package app.fragment;

import com.alberen.contro.fragment.WinFragment;

public interface WinFragmentInjector {
    void injectWinFragment(WinFragment fragment);
}
