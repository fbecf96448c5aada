/*
 * Win screen for the level passed as ARG_LEVEL. It shows the next badge only when another layout
 * follows. The top image pops the stack, and the badge opens NEXT with the level raised by one.
 */
package com.alberen.contro.fragment;

import com.alberen.contro.R;

import sound.SoundManager;

import app.fragment.WinFragmentBase;

import app.ui.binding.ImagePanelBinding;

import com.alberen.contro.game.LevelLayouts;

import androidx.navigation.NavController;

import kotlin.TuplesKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

public final class WinFragment extends WinFragmentBase {

	public SoundManager soundManager;
	public ImagePanelBinding binding;

	/**
	 * Boxed level index, null only when the fragment has no arguments.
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
		this.binding = ImagePanelBinding.inflate(inflater, container, false);

		final View next = this.binding.badge;
		// level must be non-null here, because a null unboxes to NullPointerException. Next shows
		// only when a later layout exists: with 12 layouts, indexes 0 to 10 show it and 11 hides
		// it.
		next.setVisibility(this.level < LevelLayouts.getLevels().size() - 1 ? View.VISIBLE : View.GONE);

		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The menu image pops this screen, just as the menu action does on the losing screen.
		this.binding.topImage.setOnClickListener(this::onMenuClick);
		this.binding.badge.setOnClickListener(this::onNextClick);
	}

	private void onMenuClick(final View v) {
		this.soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		navController.popBackStack();
	}

	private void onNextClick(final View v) {
		this.soundManager.play(SoundManager.Effect.TAP);
		final NavController navController = FragmentKt.findNavController(this);
		navController.navigate(
				R.id.NEXT,
				BundleKt.bundleOf(TuplesKt.to("ARG_LEVEL", this.level + 1)));
	}

	public final ImagePanelBinding getBinding() {
		return this.binding;
	}

	public final SoundManager getSoundManager() {
		return this.soundManager;
	}
}
