/*
 * Drives GameView through whole rounds under Robolectric without its own frame loop. Each test
 * builds a view with create, or with custom, which loads a hand-made LevelConfig. It then lays the
 * view out with size, taps with tap and advances time with play. Every win, lose and sound start
 * or stop callback is appended to the shared events list in the order it fires, and outcomes
 * filters that list down to the round's results. JUnit makes a new instance for each test method,
 * so each test starts with events empty.
 */
package com.alberen.contro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jbox2d.common.Vec2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sound.SoundManager;
import state.SavedGameState;

/**
 * Plays GameView as GameFragment hosts it: sized (twice the levels' 390 x 844), tapped, and run
 * frame by frame through its own physics step and onDraw, with its callbacks recorded in order.
 */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
	/**
	 * Holds mixed entries: "win" and "lose" strings, SoundManager.Effect values for starts, and
	 * "stop " plus the effect for stops. Tests read order with lastIndexOf and counts with
	 * Collections.frequency.
	 */
	private final List<Object> events = new ArrayList<>();
	/**
	 * The one target for every draw in play, the same 780 x 1688 that size lays the view out to.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(780, 1688, Bitmap.Config.ARGB_8888));

	@Test
	public void levelWaitsForTheTapThenTheBallFallsToOneEnd() {
		GameView view = size(create(0));
		// This is the ball's body position in physics-world units, not screen pixels; toScreenY
		// converts when pixels are needed.
		float startY = view.getBall().getPosition().y;
		play(view, 30);
		// A zero delta means that untapped frames must not move the ball at all.
		assertEquals(startY, view.getBall().getPosition().y, 0f);

		tap(view);
		play(view, 30);
		// World y grows as the ball falls, so a larger y after the tap means it has started
		// dropping; a negative y velocity is therefore upward.
		assertTrue(view.getBall().getPosition().y > startY);
		play(view, 600);
		// After 600 frames the round must have ended, and it must have reported exactly one
		// outcome, whichever it was.
		assertEquals(1, outcomes().size());
		assertTrue(events.contains(SoundManager.Effect.BALL_LANDING));
		assertTrue(events.contains("stop " + SoundManager.Effect.BALL_ROLLING));
		// The end sound must match the outcome just reported: WIN after "win", LOSE after "lose".
		assertTrue(events.contains(outcomes().get(0).equals("win") ? SoundManager.Effect.WIN : SoundManager.Effect.LOSE));
	}

	@Test
	public void touchingASpikeAndTheGoalAtOnceLosesOnly() {
		// The only platform is also the goal, because custom treats the last platform as the goal,
		// and it carries a spike. Landing on it touches both at once, and the expected result is a
		// single "lose".
		GameView view = custom(new GameObject.Ball(195, 725, 26), CollectionsKt.emptyList(),
				new GameObject.Platform(128, 735, 134, 11, 0, CollectionsKt.listOf(new GameObject.Spike(0.2F, 32))));
		tap(view);
		play(view, 60);
		assertEquals(Collections.singletonList("lose"), outcomes());
	}

	@Test
	public void leavingTheViewLosesOnce() {
		// The ball starts near the level's bottom edge, far from the only platform, so it falls
		// out of the view. It keeps falling for the remaining frames, and the loss must not be
		// reported again.
		GameView view = custom(new GameObject.Ball(30, 820, 26), CollectionsKt.emptyList(),
				new GameObject.Platform(200, 400, 134, 11, 0, CollectionsKt.emptyList()));
		tap(view);
		play(view, 120);
		assertEquals(Collections.singletonList("lose"), outcomes());
		assertEquals(1, Collections.frequency(events, SoundManager.Effect.LOSE));
	}

	@Test
	public void tapsJumpOnlyWhileTheBallTouchesSomething() {
		// The first platform lies under the ball. The second, far up at the top left, is the goal,
		// so landing on the first neither wins nor loses.
		GameView view = custom(new GameObject.Ball(195, 700, 26), CollectionsKt.emptyList(),
				new GameObject.Platform(100, 730, 190, 11, 0, CollectionsKt.emptyList()),
				new GameObject.Platform(0, 100, 60, 11, 0, CollectionsKt.emptyList()));
		tap(view);
		play(view, 1);
		// One frame after the start tap the ball is in the air, so a second tap must leave its y
		// velocity exactly as it was.
		float falling = view.getBall().getLinearVelocity().y;
		tap(view);
		assertEquals(falling, view.getBall().getLinearVelocity().y, 0f);

		// The loop steps one frame at a time for up to 120 frames and stops on the first frame
		// where the view reports ground contact.
		for (int i = 0; i < 120 && !view.getBallOnGround(); i++) {
			play(view, 1);
		}
		tap(view);
		// Once the ball is grounded, a tap must give it an upward speed of more than 4 world units
		// per second.
		assertTrue(view.getBall().getLinearVelocity().y < -4F);
	}

	/**
	 * A still ring centred at (195, 400) whose 45° gap is open from 247.5° to 292.5°, around its
	 * top: a ball dropped over the gap ends inside, one dropped over 240° stays out.
	 */
	@Test
	public void theRingsGapOpensOnlyItsOwnArc() {
		assertTrue(endsInsideRing(195));
		assertFalse(endsInsideRing(145));
	}

	@Test
	public void aRestoredGameMatchesTheCapturedOne() {
		// Level 2 is played for 40 frames after the tap so that the captured state has a moving
		// ball and a started game.
		GameView played = size(create(2));
		tap(played);
		play(played, 40);
		SavedGameState saved = GameStateKt.captureState(played);

		// restoreState runs before the view is laid out. Capturing after size therefore checks
		// that layout neither rebuilds nor moves the restored bodies.
		GameView restored = create(2);
		GameStateKt.restoreState(restored, saved);
		size(restored);
		SavedGameState again = GameStateKt.captureState(restored);
		assertEquals(saved.getBall(), again.getBall());
		assertEquals(saved.getPlatforms(), again.getPlatforms());
		assertEquals(saved.getSpikes(), again.getSpikes());
		assertEquals(saved.getCircles(), again.getCircles());
		// The three flags are compared as lists so that a single assertion covers them together.
		assertEquals(Arrays.asList(saved.getGameStarted(), saved.getGameOver(), saved.getBallOnGround()),
				Arrays.asList(again.getGameStarted(), again.getGameOver(), again.getBallOnGround()));
		// no body is left in the world beyond those the view knows
		assertEquals(1 + played.getPlatforms().size() + played.getSpikes().size() + played.getCircles().size(),
				restored.getWorld().getBodyCount());
	}

	/** A ring is a chain of segments: the ball rests on two at once and rolls from one to the next. */
	@Test
	public void aBallRestingOnARingsSegmentsJumpsOnATap() {
		// By the end of droppedOverRing the ball is inside the ring. It gets 240 more frames to
		// come to rest on the ring's segments.
		GameView view = droppedOverRing(195);
		play(view, 240);
		// Rolling must have started again after its last stop, so the ball is still rolling along
		// the segments.
		assertTrue(events.lastIndexOf(SoundManager.Effect.BALL_ROLLING) > events.lastIndexOf("stop " + SoundManager.Effect.BALL_ROLLING));
		tap(view);
		assertTrue(view.getBall().getLinearVelocity().y < -4F);
	}

	/** A step that comes due while a frame is drawn waits for it: the ball is drawn where it was. */
	@Test
	public void aStepDueDuringAFrameWaitsForIt() throws InterruptedException {
		GameView view = size(create(0));
		tap(view);
		play(view, 10);
		// This is the ball's screen y before the test frame, when no step is pending.
		float ballY = view.toScreenY(view.getBall().getPosition().y);
		CountDownLatch stepped = new CountDownLatch(1);
		List<Float> drawnY = new ArrayList<>();
		// This canvas blocks inside the frame: its drawColor posts a physics step to the view's
		// handler and waits for that step.
		view.draw(new Canvas(Bitmap.createBitmap(780, 1688, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawColor(int color) {
				// The step and the countdown are queued in this order, so the latch opens only
				// once the step has run.
				view.physicsHandler.post(view.physicsRunnable);
				view.physicsHandler.post(stepped::countDown);
				try {
					// The await's result is ignored. If the view holds the step off until the
					// frame ends, the wait times out after 300 ms and the draw carries on.
					stepped.await(300, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}

			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				// Every circle's y is recorded, and the test takes the last one drawn as the ball.
				drawnY.add(cy);
			}
		});
		// The ball was drawn exactly where it stood before the step was posted.
		assertEquals(ballY, drawnY.get(drawnY.size() - 1), 0f);
		// After draw returns, the held step must run within a second, and the ball must then be
		// lower on screen.
		assertTrue(stepped.await(1, TimeUnit.SECONDS));
		assertTrue(view.toScreenY(view.getBall().getPosition().y) > ballY);
	}

	private GameView droppedOverRing(float x) {
		// The ring is the only circle. A 30-wide goal platform sits in the bottom-left corner, and
		// the ball starts at y 150 above the ring.
		GameView view = custom(new GameObject.Ball(x, 150, 26),
				CollectionsKt.listOf(new GameObject.Circle(95, 300, 100, 0, new GameObject.Circle.Gap(292.5F, 45))),
				new GameObject.Platform(0, 830, 30, 11, 0, CollectionsKt.emptyList()));
		tap(view);
		play(view, 120);
		return view;
	}

	private boolean endsInsideRing(float x) {
		GameView view = droppedOverRing(x);
		Vec2 centre = view.getCircles().get(0).getBody().getPosition();
		// Compares the ball's distance from the ring body's centre, in world units, with the
		// ring's radius of 100 scaled by 0.025F.
		return view.getBall().getPosition().sub(centre).length() < 100 * 0.025F;
	}

	private GameView create(int level) {
		// Each callback records its event in events and returns Unit.INSTANCE, as the Kotlin
		// function types require.
		GameView view = new GameView(RuntimeEnvironment.getApplication(), null);
		view.setLevelIndex(level);
		view.setOnWin(() -> {
			events.add("win");
			return Unit.INSTANCE;
		});
		view.setOnLose(() -> {
			events.add("lose");
			return Unit.INSTANCE;
		});
		view.setOnSoundEffectStart((effect, loop) -> {
			events.add(effect);
			return Unit.INSTANCE;
		});
		view.setOnSoundEffectStop(effect -> {
			events.add("stop " + effect);
			return Unit.INSTANCE;
		});
		return view;
	}

	/** A view playing the given layout in place of a level; the last platform is the goal. */
	private GameView custom(GameObject.Ball ball, List<GameObject.Circle> circles, GameObject.Platform... platforms) {
		GameView view = create(0);
		// The view is marked initialized before the hand-made layout is loaded in place of level
		// 0's.
		view.setInitialized(true);
		view.loadLevel(new LevelConfig(ball, 390, 844, Arrays.asList(platforms), circles));
		return size(view);
	}

	private static GameView size(GameView view) {
		// Lays the view out at twice the level's 390 x 844, the size GameFragment gives it.
		view.layout(0, 0, 780, 1688);
		return view;
	}

	private static void tap(GameView view) {
		// A single ACTION_DOWN at (10, 10) is the whole tap; no ACTION_UP follows.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	/** What GameView's frame loop does each frame: one physics step, then a draw. */
	private void play(GameView view, int frames) {
		// Runs the step directly on the test thread instead of posting it to physicsHandler, so
		// every frame is deterministic.
		Runnable step = view.physicsRunnable;
		for (int i = 0; i < frames; i++) {
			step.run();
			view.draw(canvas);
		}
	}

	private List<Object> outcomes() {
		// The copy keeps events in firing order and leaves only the "win" and "lose" entries.
		List<Object> outcomes = new ArrayList<>(events);
		outcomes.retainAll(Arrays.asList("win", "lose"));
		return outcomes;
	}
}
