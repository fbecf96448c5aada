/*
 * Gives a fragment, cast to PrivacyPolicyFragment, Hilt field injection. When attached, it wraps
 * the host context with FragmentComponentManager, builds a component manager lazily under
 * componentLock, and has the generated component inject the fragment's members exactly once. The
 * context it reports, its layout inflater and its default view-model factory all go through that
 * component, so inflated views and created view models share the fragment's injected graph.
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

import com.alberen.contro.fragment.PrivacyPolicyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PrivacyPolicyFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * volatile lets getComponentManager test for null outside the lock and still see a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * This guards inject(), which both onAttach overloads invoke, so members are injected only on
     * the first attach.
     */
    public boolean injected = false;
    public boolean useBaseContext;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is created only while the field is null, so every later call returns the
            // first wrapper.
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
            // Marking injection done before it runs stops re-entry from injecting twice.
            injected = true;
            ((PrivacyPolicyFragmentInjector) generatedComponent())
                    .injectPrivacyPolicyFragment(UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested through it can come from the Hilt
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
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
        // Returns null when the fragment has no host, unless the fix flag captured on first attach
        // is disabled. In that case the cached wrapper is still returned.
        if (super.getContext() == null && !useBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this clone receive the component-aware wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
