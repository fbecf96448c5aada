/*
 * Shows the losing screen for the level passed as ARG_LEVEL. The image pops the back stack, and
 * the badge retries through RETRY, passing the same level back on.
 */
package com.alberen.contro.fragment;

import com.alberen.contro.R;

import sound.SoundManager;

import app.fragment.HiltLoseFragment;

import app.ui.binding.InfoCardBinding;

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

public final class LoseFragment extends HiltLoseFragment {

	public SoundManager soundManager;
	public InfoCardBinding binding;

	/**
	 * Null only when there are no arguments, because getInt yields 0 for a missing key. A retry
	 * forwards it unchanged, null included.
	 */
	public Integer level;

	@Override
	public void onCreate(final @Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle args = getArguments();
		if (args != null) {
			this.level = args.getInt("ARG_LEVEL");
		}
	}

	@Override
	public @NonNull View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		this.binding = InfoCardBinding.inflate(inflater, container, false);
		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.binding.image.setOnClickListener(this::onMenuClick);
		this.binding.badge.setOnClickListener(this::onRetryClick);
	}

	private void onMenuClick(final View v) {
		this.soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		// Pops only this screen; the navigation graph decides where that lands.
		navController.popBackStack();
	}

	private void onRetryClick(final View v) {
		this.soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		// The same index is sent, so RETRY carries the level that was just lost.
		navController.navigate(R.id.RETRY, BundleKt.bundleOf(TuplesKt.to("ARG_LEVEL", this.level)));
	}

	public final InfoCardBinding getBinding() {
		return this.binding;
	}

	public final SoundManager getSoundManager() {
		return this.soundManager;
	}
}
