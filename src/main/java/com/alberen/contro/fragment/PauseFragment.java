/*
 * Pause screen offering three choices, each of which plays the tap sound first. Resume pops back
 * to the screen below, restart opens START with ARG_SHOW_START_BUTTON set to false, and quit opens
 * MENU.
 */
package com.alberen.contro.fragment;

import com.alberen.contro.R;

import sound.SoundManager;

import app.fragment.PauseFragmentBase;

import app.ui.binding.PairCardBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import kotlin.TuplesKt;

public final class PauseFragment extends PauseFragmentBase {

	public PairCardBinding binding;
	/**
	 * Used by every click handler with no null check.
	 */
	public SoundManager soundManager;

	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		this.binding = PairCardBinding.inflate(inflater, container, false);
		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.binding.button.setOnClickListener(this::onResumeClick);
		this.binding.rightImage.setOnClickListener(this::onRestartClick);
		this.binding.leftImage.setOnClickListener(this::onQuitClick);
	}

	private void onResumeClick(final View v) {
		this.soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		// Returns to the screen that pushed PAUSE; both GameFragment.onPause and its play image
		// push it.
		navController.popBackStack();
	}

	private void onRestartClick(final View v) {
		this.soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		// Only the button flag goes into the bundle, and no ARG_LEVEL is sent.
		navController.navigate(R.id.START, BundleKt.bundleOf(TuplesKt.to("ARG_SHOW_START_BUTTON", Boolean.FALSE)));
	}

	private void onQuitClick(final View v) {
		this.soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		navController.navigate(R.id.MENU);
	}

	public final PairCardBinding getBinding() {
		return this.binding;
	}

	public final SoundManager getSoundManager() {
		return this.soundManager;
	}
}
