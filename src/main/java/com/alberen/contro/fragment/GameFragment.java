/*
 * Hosts one level's game view and turns its events into navigation and sound. onCreate reads the
 * level index from the arguments. onCreateView binds the layout, sets that level, puts back any
 * state that the previous onDestroyView captured, and registers four callbacks. The win and lose
 * callbacks leave for their result screens carrying the level, and the two sound callbacks forward
 * to soundManager. Pausing, from the lifecycle or from the play image, stops the rolling sound and
 * opens PAUSE. savedState is the only state carried from one view of this fragment to the next.
 */
package com.alberen.contro.fragment;

import com.alberen.contro.R;

import state.SavedGameState;

import sound.SoundManager;

import app.ads.InterstitialAdLoadListener;

import app.fragment.HiltGameFragment;

import app.ui.binding.GameBinding;

import com.alberen.contro.game.GameStateKt;
import com.unity3d.ads.UnityAds;

import kotlin.TuplesKt;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class GameFragment extends HiltGameFragment {

	/**
	 * Read by the click handlers, onPause and every callback with no null check, so it must be set
	 * before any of them runs.
	 */
	public SoundManager soundManager;
	/**
	 * Replaced on each onCreateView and read again in onDestroyView, so it always refers to the
	 * latest inflated layout.
	 */
	public GameBinding binding;

	/**
	 * Holds the game captured in onDestroyView so the next onCreateView can put it back. Null or
	 * empty means the level starts fresh.
	 */
	@Nullable public SavedGameState savedState;
	/**
	 * Index of the level to play. It is null only when the fragment has no arguments, because
	 * Bundle.getInt returns 0 for a missing key.
	 */
	@Nullable public Integer level;

	@Override
	public void onCreate(final @Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle args = getArguments();
		if (args != null) {
			level = args.getInt("ARG_LEVEL");
		}
	}

	@Override
	@NonNull
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		binding = GameBinding.inflate(inflater, container, false);
		final NavController navController = FragmentKt.findNavController(this);

		// With no arguments the level is null and the game view gets index 0. The level is set
		// before any saved state is restored.
		binding.gameView.setLevelIndex(level != null ? level : 0);

		// Restore the previously captured game state, if any
		if (savedState != null && !savedState.isEmpty()) {
			GameStateKt.restoreState(binding.gameView, savedState);
		}

		// ══════════════════════════════════════════════════════════════
		// CALLBACK: Win
		// ══════════════════════════════════════════════════════════════
		binding.gameView.setOnWin(new WinCallback(navController));

		// ══════════════════════════════════════════════════════════════
		// CALLBACK: Lose
		// ══════════════════════════════════════════════════════════════
		binding.gameView.setOnLose(new LoseCallback(navController));

		// ══════════════════════════════════════════════════════════════
		// CALLBACK: Sound effect start
		// ══════════════════════════════════════════════════════════════
		binding.gameView.setOnSoundEffectStart(new SoundEffectCallback());

		// ══════════════════════════════════════════════════════════════
		// CALLBACK: Sound effect stop
		// ══════════════════════════════════════════════════════════════
		binding.gameView.setOnSoundEffectStop(new SoundStopCallback());

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The play image works as a pause button; see onPlayClick.
		binding.image.setOnClickListener(this::onPlayClick);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The rolling loop stops on every pause, even when the check below opens nothing.
		soundManager.stop(SoundManager.Effect.BALL_ROLLING);

		final NavController navController = FragmentKt.findNavController(this);
		final NavDestination currentDestination = navController.getCurrentDestination();
		// Navigation happens only while the game screen itself is current. If PAUSE or a result
		// screen is already on top, pausing pushes nothing more.
		if (currentDestination != null && "fragment_game".equals(String.valueOf(currentDestination.getLabel()))) {
			navController.navigate(R.id.PAUSE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Capture the game state so it can be restored when the view is created again. A last
		// physics step may still be running, so the capture holds the view's lock as it does.
		synchronized (binding.gameView) {
			savedState = GameStateKt.captureState(binding.gameView);
		}
	}

	/**
	 * Unlike onPause, this opens PAUSE without checking the current destination.
	 */
	private void onPlayClick(final View v) {
		soundManager.stop(SoundManager.Effect.BALL_ROLLING);
		soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		navController.navigate(R.id.PAUSE);
	}

	public final void loadInterstitialAd() {
		// Starts loading the interstitial placement with the shared listener. The win and lose
		// paths call this just before they leave the game screen.
		UnityAds.load("Interstitial_Android", InterstitialAdLoadListener.instance);
	}

	public final GameBinding getBinding() {
		return binding;
	}

	public final SoundManager getSoundManager() {
		return soundManager;
	}

	/**
	 * Run by the game view on a win. Extending Kotlin's Lambda with arity 0 lets it stand in for a
	 * () -> Unit.
	 */
	private final class WinCallback extends Lambda implements Function0 {

		private final NavController navController;

		public WinCallback(final NavController navController) {
			super(0);
			this.navController = navController;
		}

		/**
		 * Runs later from the view's message queue, so the destination is checked again at that
		 * moment. If the game is no longer current, for example after a pause, neither the ad load
		 * nor the navigation happens. The level goes in as ARG_LEVEL, and a null level is passed
		 * through as it is.
		 */
		private static void navigate(
				final NavController navController, final GameFragment gameFragment) {
			final NavDestination currentDestination = navController.getCurrentDestination();
			if (currentDestination != null && "fragment_game".equals(String.valueOf(currentDestination.getLabel()))) {
				gameFragment.loadInterstitialAd();
				navController.navigate(R.id.WIN, BundleKt.bundleOf(TuplesKt.to("ARG_LEVEL", gameFragment.level)));
			}
		}

		public void call() {
			getSoundManager().stop(SoundManager.Effect.BALL_ROLLING);

			// The sound stops at once. post queues the navigation on the main thread to run after
			// this call returns.
			getBinding().getRoot().post(() ->
					navigate(navController, GameFragment.this));
		}

		@Override
		public Object invoke() {
			call();
			// Kotlin callers reach the callback through invoke, which must return Unit for a () ->
			// Unit.
			return Unit.INSTANCE;
		}
	}

	/**
	 * Works like WinCallback, but opens LOSE.
	 */
	private final class LoseCallback extends Lambda implements Function0 {

		private final NavController navController;

		public LoseCallback(final NavController navController) {
			super(0);
			this.navController = navController;
		}

		private static void navigate(
				final NavController navController, final GameFragment gameFragment) {
			final NavDestination currentDestination = navController.getCurrentDestination();
			if (currentDestination != null && "fragment_game".equals(String.valueOf(currentDestination.getLabel()))) {
				gameFragment.loadInterstitialAd();
				navController.navigate(R.id.LOSE, BundleKt.bundleOf(TuplesKt.to("ARG_LEVEL", gameFragment.level)));
			}
		}

		public void call() {
			getSoundManager().stop(SoundManager.Effect.BALL_ROLLING);

			getBinding().getRoot().post(() ->
					navigate(navController, GameFragment.this));
		}

		@Override
		public Object invoke() {
			call();
			return Unit.INSTANCE;
		}
	}

	/**
	 * Forwards the game view's start-effect events, an effect with a loop flag, to
	 * soundManager.playEffect.
	 */
	private final class SoundEffectCallback extends Lambda implements Function2 {

		public SoundEffectCallback() {
			super(2);
		}

		public void call(final SoundManager.Effect effect, final boolean loop) {
			getSoundManager().playEffect(effect, loop);
		}

		@Override
		public Object invoke(final Object effect, final Object loop) {
			// The loop flag arrives boxed: a null flag throws when it is unboxed, and an argument
			// of the wrong type throws ClassCastException.
			call((SoundManager.Effect) effect, (Boolean) loop);
			return Unit.INSTANCE;
		}
	}

	/**
	 * Registered through setOnSoundEffectStop. It receives the effect as an untyped Object and
	 * hands it to soundManager.stop.
	 */
	private final class SoundStopCallback extends Lambda implements Function1 {

		public SoundStopCallback() {
			super(1);
		}

		public void call(final SoundManager.Effect effect) {
			getSoundManager().stop(effect);
		}

		@Override
		public Object invoke(final Object effect) {
			// An argument that is not an Effect throws ClassCastException here.
			call((SoundManager.Effect) effect);
			return Unit.INSTANCE;
		}
	}
}
