/*
 * Static setters that store dagger Lazy handles in a LoadingFragment's fields, so each dependency
 * is only obtained when its handle's get() is first called.
 */
package app.fragment;

import dagger.Lazy;

import com.alberen.contro.fragment.LoadingFragment;

public abstract class LoadingFragmentFieldInjector {
    public static void setSettingsRepositoryLazy(LoadingFragment instance, Lazy lazy) {
        instance.settingsRepositoryLazy = lazy;
    }

    public static void setSoundManagerLazy(LoadingFragment instance, Lazy lazy) {
        instance.soundManagerLazy = lazy;
    }

    public static void setStatsRepositoryLazy(LoadingFragment instance, Lazy lazy) {
        instance.statsRepositoryLazy = lazy;
    }
}
