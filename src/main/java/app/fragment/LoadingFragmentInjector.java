/*
 * Contract a component implements to fill in a LoadingFragment's injected fields.
 */
package app.fragment;

import com.alberen.contro.fragment.LoadingFragment;

public interface LoadingFragmentInjector {
    void injectLoadingFragment(LoadingFragment fragment);
}
