/*
 * Builds the app-wide objects lazily and injects them into each screen fragment. The database is
 * built on the first get() of any repository or the sound manager. Each repository wraps one DAO
 * from that database, and the sound manager reads the settings repository. Every lazy is a
 * DoubleCheck, so each object is built at most once per component and shared by all fragments.
 * Fragments obtain a ScreenComponent through fragmentComponentBuilder, which ignores the fragment
 * and returns a fresh component backed by the same shared lazies.
 */
package com.alberen.contro;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import app.data.local.AppDatabase;
import app.fragment.GameFragmentFieldInjector;
import app.fragment.GameFragmentInjector;
import app.fragment.HowToPlayFragmentInjector;
import app.fragment.HowToPlayFragmentMembersInjector;
import app.fragment.LevelsFragmentInjector;
import app.fragment.LevelsFragmentMembersInjector;
import app.fragment.LoadingFragmentFieldInjector;
import app.fragment.LoadingFragmentInjector;
import app.fragment.LoseFragmentFieldInjector;
import app.fragment.LoseFragmentInjector;
import app.fragment.PauseFragmentFieldInjector;
import app.fragment.PauseFragmentInjector;
import app.fragment.PrivacyPolicyFragmentFieldInjector;
import app.fragment.PrivacyPolicyFragmentInjector;
import app.fragment.StartFragmentFieldInjector;
import app.fragment.StartFragmentInjector;
import app.fragment.WinFragmentFieldInjector;
import app.fragment.WinFragmentInjector;
import app.settings.SettingsRepository;

import com.alberen.contro.data.GameStatsRepository;
import com.alberen.contro.fragment.GameFragment;
import com.alberen.contro.fragment.HowToPlayFragment;
import com.alberen.contro.fragment.LevelsFragment;
import com.alberen.contro.fragment.LoadingFragment;
import com.alberen.contro.fragment.LoseFragment;
import com.alberen.contro.fragment.PauseFragment;
import com.alberen.contro.fragment.PrivacyPolicyFragment;
import com.alberen.contro.fragment.StartFragment;
import com.alberen.contro.fragment.WinFragment;

import dagger.Lazy;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import sound.SoundManager;

/**
 * The app's hand-written dependency component: one database, repositories and sound manager for
 * the whole app, and for each fragment a component that fills its injected fields.
 */
public final class AppComponent implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
		FragmentComponentManager.FragmentComponentBuilderEntryPoint {

	/**
	 * DoubleCheck wrappers: the first get() builds the object under a lock, and later calls return
	 * that same instance.
	 */
	private final Lazy<AppDatabase> database;
	private final Lazy<SettingsRepository> settingsRepository;
	private final Lazy<GameStatsRepository> statsRepository;
	private final Lazy<SoundManager> soundManager;

	public AppComponent(Context context) {
		// Room's builder runs only on the first get(). The file is named contro.db.
		database = DoubleCheck.lazy((Provider<AppDatabase>) () ->
				Room.databaseBuilder(context, AppDatabase.class, "contro.db").build());
		// These lambdas read the other lazies only when called, which is after the constructor has
		// set every field. The build order therefore follows use: a first soundManager.get()
		// builds the settings repository, which builds the database.
		settingsRepository = DoubleCheck.lazy((Provider<SettingsRepository>) () ->
				new SettingsRepository(database.get().settingsDao()));
		statsRepository = DoubleCheck.lazy((Provider<GameStatsRepository>) () ->
				new GameStatsRepository(database.get().statsAndExtraDao()));
		soundManager = DoubleCheck.lazy((Provider<SoundManager>) () ->
				new SoundManager(context, settingsRepository.get()));
	}

	@Override
	public Set<Boolean> getDisableFragmentGetContextFix() {
		// No value is bound, so Hilt applies its default for the fragment getContext behaviour.
		return Collections.emptySet();
	}

	@Override
	public FragmentComponentBuilder fragmentComponentBuilder() {
		return new FragmentComponentBuilder() {
			@Override
			public FragmentComponentBuilder fragment(Fragment fragment) {
				// The fragment is not kept; a ScreenComponent serves any fragment alike.
				return this;
			}

			@Override
			public FragmentComponent build() {
				// Each build makes a new ScreenComponent, but all of them read the same outer
				// lazies, so the app objects stay shared.
				return new ScreenComponent();
			}
		};
	}

	/** Handed to each fragment; injects it through the existing field injectors. */
	private final class ScreenComponent implements GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
			GameFragmentInjector, HowToPlayFragmentInjector, LevelsFragmentInjector, LoadingFragmentInjector,
			LoseFragmentInjector, PauseFragmentInjector, PrivacyPolicyFragmentInjector, StartFragmentInjector,
			WinFragmentInjector {

		@Override
		public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
			// Registers no view-model keys with the factory.
			return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptySet(), null);
		}

		@Override
		public void injectGameFragment(GameFragment fragment) {
			// get() here builds the sound manager, and with it the settings repository and
			// database, for the first fragment that needs them.
			GameFragmentFieldInjector.setSoundManager(fragment, soundManager.get());
		}

		@Override
		public void injectHowToPlayFragment(HowToPlayFragment fragment) {
			HowToPlayFragmentMembersInjector.setSoundManager(fragment, soundManager.get());
		}

		@Override
		public void injectLevelsFragment(LevelsFragment fragment) {
			LevelsFragmentMembersInjector.setSoundManager(fragment, soundManager.get());
		}

		@Override
		public void injectLoadingFragment(LoadingFragment fragment) {
			// LoadingFragment receives the lazies themselves rather than their values. Nothing is
			// built until it calls get(), and the instances it then gets are the same ones other
			// fragments receive.
			LoadingFragmentFieldInjector.setSettingsRepositoryLazy(fragment, settingsRepository);
			LoadingFragmentFieldInjector.setStatsRepositoryLazy(fragment, statsRepository);
			LoadingFragmentFieldInjector.setSoundManagerLazy(fragment, soundManager);
		}

		@Override
		public void injectLoseFragment(LoseFragment fragment) {
			LoseFragmentFieldInjector.setSoundManager(fragment, soundManager.get());
		}

		@Override
		public void injectPauseFragment(PauseFragment fragment) {
			PauseFragmentFieldInjector.setSoundManager(fragment, soundManager.get());
		}

		@Override
		public void injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment) {
			// The privacy screen needs only the stats repository; building it builds the database
			// but not the sound manager.
			PrivacyPolicyFragmentFieldInjector.setGameStatsRepository(fragment, statsRepository.get());
		}

		@Override
		public void injectStartFragment(StartFragment fragment) {
			StartFragmentFieldInjector.setSoundManager(fragment, soundManager.get());
		}

		@Override
		public void injectWinFragment(WinFragment fragment) {
			WinFragmentFieldInjector.setSoundManager(fragment, soundManager.get());
		}
	}
}
