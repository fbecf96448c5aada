/*
 * Entry screen with two ways on, each after a tap sound: the right image opens PLAY and the button
 * opens LEVELS. Apart from the binding and the sound manager it keeps no state.
 */
package com.alberen.contro.fragment;

import com.alberen.contro.R;

import sound.SoundManager;

import app.fragment.StartFragmentBase;

import app.ui.binding.DualImageBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

public final class StartFragment extends StartFragmentBase {

	public DualImageBinding binding;
	public SoundManager soundManager;

	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		this.binding = DualImageBinding.inflate(inflater, container, false);
		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.binding.rightImage.setOnClickListener(this::onPlayClick);
		this.binding.button.setOnClickListener(this::onLevelsClick);
	}

	private void onPlayClick(final View v) {
		this.soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		// Navigates with no arguments, so the destination receives no ARG_LEVEL.
		navController.navigate(R.id.PLAY);
	}

	private void onLevelsClick(final View v) {
		this.soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		// Also sends no arguments; the level grid picks its own level.
		navController.navigate(R.id.LEVELS);
	}

	public final DualImageBinding getBinding() {
		return this.binding;
	}

	public final SoundManager getSoundManager() {
		return this.soundManager;
	}
}
