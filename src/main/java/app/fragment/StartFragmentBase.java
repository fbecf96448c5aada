/*
 * Connects a fragment, cast to StartFragment, to Hilt. When attached, it wraps the host context,
 * lazily creates a FragmentComponentManager under a lock, and injects the fragment's fields once
 * through the generated component. Its context, layout inflater and default view-model factory are
 * all routed through that component, so views and view models it creates resolve dependencies from
 * the same graph.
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

import com.alberen.contro.fragment.StartFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class StartFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * The null check runs outside the lock, and volatile ensures another thread sees the finished
     * manager, never a partly built one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both attach callbacks reach inject(). This flag makes every call after the first a no-op.
     */
    public boolean injected = false;
    public boolean useBaseContext;
    private void initializeComponentContext() {
        if (componentContext == null) {
            // Built only on the first call and kept, so the fragment stays bound to the first
            // activity it wrapped.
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
            // The flag is set ahead of the injector call, so a re-entrant inject() does nothing.
            injected = true;
            ((StartFragmentInjector) generatedComponent())
                    .injectStartFragment(UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through the Hilt component before falling back to the
        // fragment's own factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws unless this is the first attach or the stored wrapper's activity matches the new
        // one.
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
        // With no host and the fix enabled, this returns null, as a plain fragment would. With the
        // fix disabled, it returns the earlier wrapper.
        if (super.getContext() == null && !useBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning into the wrapper gives views inflated here a context linked to this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
