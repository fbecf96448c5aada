package com.alberen.contro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.room.Room;

import app.data.local.AppDatabase;

import com.alberen.contro.data.GameStatsRepository;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import sound.SoundManager;

/**
 * Starts MainActivity as Android does and drives its screens: the app keeps its own component and
 * database file, which the tests read and seed through a repository on the same file.
 */
final class Launch {

	private Launch() {
	}

	/** Starts the app and waits until loading has handed on (notifications, if asked, allowed). */
	static ActivityController<MainActivity> launch() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		ActivityController<MainActivity> app = start();
		waitUntil(() -> !"loading".equals(screen(app.get())));
		return app;
	}

	static ActivityController<MainActivity> start() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Lets the main looper and the app's background work run until done holds. */
	static void waitUntil(BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Runs what the main looper has due, a frame's time on (layout passes are posted). */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	static void click(View view) {
		assertTrue(view.performClick());
		idle();
	}

	/** The stats row and extras on the database file the app opens. */
	static GameStatsRepository stats() {
		return new GameStatsRepository(Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "contro.db")
				.build().statsAndExtraDao());
	}

	static NavController nav(MainActivity activity) {
		return AppStartTest.navController(activity);
	}

	/** The current destination's id name, e.g. "menu". */
	static String screen(MainActivity activity) {
		return activity.getResources().getResourceEntryName(nav(activity).getCurrentDestination().getId());
	}

	/** The fragment of the current destination. */
	@SuppressWarnings("unchecked")
	static <T extends Fragment> T shown(MainActivity activity) {
		return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container)
				.getChildFragmentManager().getPrimaryNavigationFragment();
	}

	/** What the app's sound manager has played (its pool is package-private). */
	static ShadowSoundPool sounds(SoundManager soundManager) throws ReflectiveOperationException {
		Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(soundManager));
	}
}
