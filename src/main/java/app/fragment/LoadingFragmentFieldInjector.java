package app.fragment;

import V2.a_2;

import com.alberen.contro.fragment.LoadingFragment;

public abstract class LoadingFragmentFieldInjector {
    /**
     * Setters write straight into the fragment's fields, so those fields must stay visible to this
     * package.
     */
    public static void setSettingsRepositoryProvider(LoadingFragment instance, a_2 provider) {
        instance.settingsRepositoryProvider = provider;
    }

    public static void setSoundManagerProvider(LoadingFragment instance, a_2 provider) {
        instance.soundManagerProvider = provider;
    }

    public static void setStatsRepositoryProvider(LoadingFragment instance, a_2 provider) {
        instance.statsRepositoryProvider = provider;
    }
}
