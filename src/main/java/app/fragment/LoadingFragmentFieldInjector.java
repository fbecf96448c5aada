package app.fragment;

import dagger.Lazy;

import com.alberen.contro.fragment.LoadingFragment;

public abstract class LoadingFragmentFieldInjector {
    /**
     * Setters write straight into the fragment's fields, so those fields must stay visible to this
     * package.
     */
    public static void setSettingsRepositoryProvider(LoadingFragment instance, Lazy provider) {
        instance.settingsRepositoryLazy = provider;
    }

    public static void setSoundManagerProvider(LoadingFragment instance, Lazy provider) {
        instance.soundManagerLazy = provider;
    }

    public static void setStatsRepositoryProvider(LoadingFragment instance, Lazy provider) {
        instance.statsRepositoryLazy = provider;
    }
}
