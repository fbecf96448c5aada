/*
 * Drives MainActivity from the menu through the level grid, a game, the pause screen and the win
 * and lose screens, using Launch's helpers to click views and read the current destination and
 * fragment. Most tests seed policy acceptance before launching so that loading hands on to the
 * menu; menu() bundles those two steps. finish fires GameView's win or lose callback directly
 * instead of playing a level, so each result screen is reached in one step. The assertions then
 * follow where each button on a result screen leads.
 */
package com.alberen.contro;

import static com.alberen.contro.Launch.click;
import static com.alberen.contro.Launch.launch;
import static com.alberen.contro.Launch.nav;
import static com.alberen.contro.Launch.screen;
import static com.alberen.contro.Launch.shown;
import static com.alberen.contro.Launch.stats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alberen.contro.fragment.GameFragment;
import com.alberen.contro.fragment.LevelsFragment;
import com.alberen.contro.fragment.LoseFragment;
import com.alberen.contro.fragment.PauseFragment;
import com.alberen.contro.fragment.StartFragment;
import com.alberen.contro.fragment.WinFragment;
import com.alberen.contro.game.GameView;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import levels.LevelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The level grid, the game's pause screen and its win and lose screens, reached from the menu. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

	@Test
	public void theGridSelectsCellsWithALayoutAndStartsTheChosenLevel() {
		// Acceptance is already stored, so the app opens on the menu.
		MainActivity activity = menu();
		click(((StartFragment) shown(activity)).binding.button);
		LevelsFragment levels = shown(activity);
		RecyclerView grid = levels.binding.recyclerView;
		// The grid has four columns.
		assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
		// Exactly levels 13 to 28 are flagged as having no layout, out of 28 items.
		assertEquals(IntStream.rangeClosed(13, 28).boxed().collect(Collectors.toList()), levels.levelAdapter.getCurrentList()
				.stream().filter(LevelItem::getNoLayout).map(LevelItem::getLevel).collect(Collectors.toList()));
		assertEquals(28, grid.getAdapter().getItemCount());
		// The cell at position 12 is drawn dimmed.
		assertEquals(0.4f, cell(grid, 12).getAlpha(), 0f);

		// Only one cell stays selected: selecting 4 returns 2 to white and turns 4 green.
		click(cell(grid, 2));
		click(cell(grid, 4));
		assertEquals(Arrays.asList(Color.WHITE, 0xFF4CAF50), Arrays.asList(colour(cell(grid, 2)), colour(cell(grid, 4))));
		// A selection enables the start button.
		assertTrue(levels.binding.button.isEnabled());
		// Tapping the dimmed cell clears the selection and disables the start button again.
		click(cell(grid, 12));
		assertEquals(Color.WHITE, colour(cell(grid, 4)));
		assertFalse(levels.binding.button.isEnabled());

		click(cell(grid, 11));
		click(levels.binding.button);
		// Selecting position 11 and starting opens the game at level index 11.
		assertEquals(11, ((GameFragment) shown(activity)).binding.gameView.getLevelIndex());
		// NEXT is hidden on the last level; the menu image leads back to the grid, not into the game
		WinFragment win = finish(activity, true);
		assertEquals(View.GONE, win.binding.badge.getVisibility());
		// The win screen's top image leads to the grid, and the grid's icon then leads to the
		// menu.
		click(win.binding.topImage);
		click(((LevelsFragment) shown(activity)).binding.icon);
		assertEquals("menu", screen(activity));
	}

	@Test
	public void pauseResumesTheSameGameOrLeavesIt() {
		// Written to the app's database file before launch, so start-up lands on the menu.
		stats().acceptPrivacyPolicy();
		ActivityController<MainActivity> app = launch();
		MainActivity activity = app.get();
		click(((StartFragment) shown(activity)).binding.rightImage);
		GameFragment game = shown(activity);
		GameView view = game.binding.gameView;
		// The ball's starting height, compared after the pause round trip.
		float startY = view.getBall().getPosition().y;
		// A touch at (10, 10) starts the game; the 20 physics steps then run directly on the test
		// thread.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Runnable step = view.physicsRunnable;
		for (int i = 0; i < 20; i++) {
			step.run();
		}

		// The image opens the pause screen, and its button resumes.
		click(game.binding.image);
		click(((PauseFragment) shown(activity)).binding.button);
		// The same fragment comes back with a new GameView that is still started and whose ball
		// has moved down. This shows that the game state outlived the view.
		assertSame(game, shown(activity));
		assertNotSame(view, game.binding.gameView);
		assertTrue(game.binding.gameView.getGameStarted());
		assertTrue(game.binding.gameView.getBall().getPosition().y > startY);

		// Pausing the activity moves the app to the pause screen, and it stays there after resume.
		app.pause();
		assertEquals("pause", screen(activity));
		app.resume();
		// rightImage opens a screen whose R.id.button is hidden, and that screen's icon leads back
		// to pause.
		click(((PauseFragment) shown(activity)).binding.rightImage);
		assertEquals(View.GONE, activity.findViewById(R.id.button).getVisibility());
		click(activity.findViewById(R.id.icon));
		// leftImage goes to the menu with nothing left behind it on the back stack.
		click(((PauseFragment) shown(activity)).binding.leftImage);
		assertEquals("menu", screen(activity));
		assertNull(nav(activity).getPreviousBackStackEntry());
	}

	@Test
	public void winningShowsAnAdAndGoesToTheNextLevelOrTheMenu() {
		MainActivity activity = menu();
		click(((StartFragment) shown(activity)).binding.rightImage);
		WinFragment win = finish(activity, true);
		// The menu's right image starts level 0.
		assertEquals(Integer.valueOf(0), win.level);
		// Winning loads and shows an interstitial, as seen in the ads log tag.
		assertTrue(ShadowLog.getLogsForTag("UnityAds").stream().map(log -> log.msg).collect(Collectors.toList())
				.containsAll(Arrays.asList("load Interstitial_Android", "show Interstitial_Android")));
		// The badge starts the next level, 1.
		click(win.binding.badge);
		assertEquals(Integer.valueOf(1), ((GameFragment) shown(activity)).level);
		// The top image on the win screen goes to the menu.
		click(((WinFragment) finish(activity, true)).binding.topImage);
		assertEquals("menu", screen(activity));
	}

	@Test
	public void losingRetriesTheSameLevelOrReturnsToTheGrid() {
		MainActivity activity = menu();
		click(((StartFragment) shown(activity)).binding.button);
		LevelsFragment levels = shown(activity);
		click(cell(levels.binding.recyclerView, 2));
		click(levels.binding.button);
		// Losing level 2 and tapping the badge retries level 2.
		click(((LoseFragment) finish(activity, false)).binding.badge);
		assertEquals(Integer.valueOf(2), ((GameFragment) shown(activity)).level);
		// The lose screen's image returns to the grid.
		click(((LoseFragment) finish(activity, false)).binding.image);
		assertEquals("levels", screen(activity));
	}

	private static MainActivity menu() {
		stats().acceptPrivacyPolicy();
		return launch().get();
	}

	/** Has the shown game report a win or a loss as GameView does, and returns the result screen. */
	@SuppressWarnings("unchecked")
	private static <T> T finish(MainActivity activity, boolean won) {
		// The callback runs on the test thread, and Launch.idle then lets the navigation it posts
		// take place.
		GameView view = ((GameFragment) shown(activity)).binding.gameView;
		(won ? view.getOnWin() : view.getOnLose()).invoke();
		Launch.idle();
		assertEquals(won ? "win" : "lose", screen(activity));
		// An unchecked cast: the caller picks WinFragment or LoseFragment to match won.
		return (T) shown(activity);
	}

	private static View cell(RecyclerView grid, int position) {
		// The position must already be laid out; findViewHolderForAdapterPosition returns null
		// otherwise, and this line then throws.
		return grid.findViewHolderForAdapterPosition(position).itemView;
	}

	private static int colour(View cell) {
		// The cast fails if the cell's background is not a ColorDrawable.
		return ((ColorDrawable) cell.getBackground()).getColor();
	}
}
