/*
 * Supplies Hilt injection for a fragment, cast to WinFragment. Attaching wraps the host context,
 * creates the FragmentComponentManager lazily under componentLock, and runs the generated
 * component's injector once. The fragment's context, layout inflater and default view-model
 * factory all pass through this component, so inflated views and view models share its object
 * graph.
 */
package app.fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alberen.contro.fragment.WinFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WinFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * volatile makes the unlocked null check in getComponentManager safe, so a thread either sees
     * null or the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(). This flag ensures the fields are injected only once.
     */
    public boolean injected = false;
    public boolean useBaseContext;
    private void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is created only when absent, so re-attaching keeps the original wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    public void inject() {
        if (!injected) {
            // The flag is set first, so any nested inject() during injection returns immediately.
            injected = true;
            ((WinFragmentInjector) generatedComponent())
                    .injectWinFragment(UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models from this factory can be supplied by the Hilt component, with the fragment's
        // default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails when the stored wrapper came from a different activity than the one now attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
    @Override
    public Context getContext() {
        // Returns null while detached, unless the fix flag captured at first attach is disabled.
        // Then the cached wrapper is returned.
        if (super.getContext() == null && !useBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views a context bound to this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
