/*
 * Checks what the loading screen does on launch, reading the results back through stats() on the
 * app's database file. launch() waits until loading has handed on. answerNotifications starts the
 * app without that wait so the test can answer the notification request itself; the extra group is
 * seeded first so the app asks. The checks cover the stored launch count, group and token, the ads
 * log, and the screen that loading hands on to.
 */
package com.alberen.contro;

import static com.alberen.contro.Launch.launch;
import static com.alberen.contro.Launch.screen;
import static com.alberen.contro.Launch.start;
import static com.alberen.contro.Launch.stats;
import static com.alberen.contro.Launch.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.alberen.contro.data.GameStatsRepository;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The loading screen: launch count, A/B group, notifications and push token, ads, where it hands on to. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	@Test
	public void eachLaunchIsCountedAndTheGroupIsChosenOnce() {
		// With no acceptance stored, the first launch hands on to the privacy policy.
		assertEquals("privacyPolicy", screen(launch().get()));
		GameStatsRepository stats = stats();
		assertEquals(1, stats.getStats().getLaunchNumber());
		String group = stats.getExtra("group");
		// Either group is accepted, since the test does not control which one is picked.
		assertTrue(List.of("default", "extra").contains(group));
		// Start-up initializes ads, as seen in the ads log tag.
		assertTrue(ShadowLog.getLogsForTag("UnityAds").stream()
				.anyMatch(log -> log.msg.equals("initialize YOUR_UNITY_GAME_ID testMode=false")));

		// A second launch raises the count to 2 and keeps the same group. Both are read through
		// the same repository.
		launch();
		assertEquals(2, stats.getStats().getLaunchNumber());
		assertEquals(group, stats.getExtra("group"));
	}

	@Test
	public void extraGroupAsksForNotificationsAndStoresTheGrantedToken() {
		stats().setExtra("group", "extra");
		answerNotifications(PackageManager.PERMISSION_GRANTED);
		// The stored token is the one FirebaseMessaging returns in this sandbox.
		assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), stats().getExtra("fcm_token"));
	}

	@Test
	public void deniedNotificationsStoreNoTokenAndBackWaitsForLoading() {
		stats().setExtra("group", "extra");
		answerNotifications(PackageManager.PERMISSION_DENIED);
		// A denied request stores no token.
		assertNull(stats().getExtra("fcm_token"));
	}

	@Test
	public void aStoredTokenIsNotFetchedAgain() {
		GameStatsRepository stats = stats();
		stats.setExtra("group", "extra");
		// A token already stored is left unchanged by the next launch.
		stats.setExtra("fcm_token", "stored");
		launch();
		assertEquals("stored", stats.getExtra("fcm_token"));
	}

	@Test
	public void aStartUpThatFailsStillHandsOn() {
		// a folder where the database file belongs: opening it fails
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("contro.db").mkdirs());
		// Even when the database cannot be opened, loading still hands on to the policy.
		assertEquals("privacyPolicy", screen(launch().get()));
	}

	/**
	 * Starts the app, waits for its notification request (back presses meanwhile are swallowed),
	 * answers it and waits for loading to hand on.
	 */
	private static void answerNotifications(int result) {
		MainActivity activity = start().get();
		// Waits until the app has actually asked for a permission.
		waitUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
		// A back press while loading is swallowed: the activity does not finish and stays on
		// loading.
		activity.getOnBackPressedDispatcher().onBackPressed();
		Launch.idle();
		assertFalse(activity.isFinishing());
		assertEquals("loading", screen(activity));

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
		// The answer goes straight to the activity's result callback, with the request code it
		// used.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
		// Acceptance is not seeded, so loading then hands on to the policy.
		waitUntil(() -> "privacyPolicy".equals(screen(activity)));
	}
}
