/*
 * Follows a first launch from the privacy policy to how-to-play and the game, and a returning user
 * from the menu, using Launch to start the app, click views and read screens. The app opens on the
 * policy unless a test seeds acceptance through stats() first. The database file persists across
 * launches within a test, so a later launch sees what an earlier one stored.
 */
package com.alberen.contro;

import static com.alberen.contro.Launch.click;
import static com.alberen.contro.Launch.launch;
import static com.alberen.contro.Launch.screen;
import static com.alberen.contro.Launch.shown;
import static com.alberen.contro.Launch.sounds;
import static com.alberen.contro.Launch.stats;
import static com.alberen.contro.Launch.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import androidx.browser.customtabs.CustomTabsIntent;

import com.alberen.contro.data.GameStatsRepository;
import com.alberen.contro.fragment.GameFragment;
import com.alberen.contro.fragment.PrivacyPolicyFragment;
import com.alberen.contro.fragment.StartFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy policy, how-to-play and the menu, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void acceptingThePolicyGoesToHowToPlayBackLeavesAndLaterLaunchesGoToTheMenu() {
		MainActivity activity = launch().get();
		PrivacyPolicyFragment policy = shown(activity);
		// The message shows the policy string resource.
		assertEquals(activity.getString(R.string.privacy_policy_text), policy.binding.message.getText().toString());
		// The primary button accepts the policy and moves on to how-to-play.
		click(policy.binding.primaryButton);
		assertEquals("howToPlay", screen(activity));
		// The icon on how-to-play goes back to the policy.
		click(activity.findViewById(R.id.icon));
		assertEquals("privacyPolicy", screen(activity));
		// Acceptance is stored asynchronously, so the test polls the database until it shows.
		GameStatsRepository stats = stats();
		waitUntil(() -> stats.getStats().getPrivacyPolicyAccepted());
		click(activity.findViewById(R.id.icon)); // BACK on the policy, the first screen, leaves the app
		assertTrue(activity.isFinishing());

		// A second launch in the same test goes straight to the menu because acceptance is stored.
		assertEquals("menu", screen(launch().get()));
	}

	@Test
	public void howToPlayFlipsItsActionButtonOpensTheSiteAndPlays() {
		MainActivity activity = launch().get();
		click(((PrivacyPolicyFragment) shown(activity)).binding.primaryButton);
		Button action = activity.findViewById(R.id.actionButton);
		// The button starts as SKIP with black text on green. One click flips it to SHOW SKIN with
		// white text on red, and a second click flips it back.
		assertEquals(Arrays.asList("SKIP", activity.getColor(R.color.text_black), R.drawable.bg_round_green), look(action));
		click(action);
		assertEquals(Arrays.asList("SHOW SKIN", activity.getColor(R.color.text_white), R.drawable.bg_round_red), look(action));
		click(action);
		assertEquals("SKIP", action.getText().toString());

		// The secondary button opens the site as a Custom Tabs intent, which carries the session
		// extra.
		click(activity.findViewById(R.id.secondaryButton));
		Intent site = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Uri.parse("https://studio.example/"), site.getData());
		assertTrue(site.hasExtra(CustomTabsIntent.EXTRA_SESSION));

		// Playing from how-to-play starts level index 0.
		click(activity.findViewById(R.id.button));
		assertEquals("game", screen(activity));
		assertEquals(0, ((GameFragment) shown(activity)).binding.gameView.getLevelIndex());
	}

	@Test
	public void menuOpensTheGridAndLevelOneWithATap() throws Exception {
		// Seeded before launch, so the app opens on the menu.
		stats().acceptPrivacyPolicy();
		MainActivity activity = launch().get();
		StartFragment menu = shown(activity);
		click(menu.binding.button);
		assertEquals("levels", screen(activity));
		// The tap sound is read from the sound manager's pool by reflection.
		assertTrue(sounds(menu.getSoundManager()).wasResourcePlayed(R.raw.tap));

		// A system back press on the grid returns to the menu.
		activity.getOnBackPressedDispatcher().onBackPressed();
		click(((StartFragment) shown(activity)).binding.rightImage);
		assertEquals("game", screen(activity));
		assertEquals(Integer.valueOf(0), ((GameFragment) shown(activity)).level);
	}

	/** The button's text, text colour and background resource. */
	private static List<Object> look(Button button) {
		// getCreatedFromResId compares the background by its resource id rather than by drawable
		// instance.
		return Arrays.asList(button.getText().toString(), button.getCurrentTextColor(),
				shadowOf(button.getBackground()).getCreatedFromResId());
	}
}
