/*
 * Shows a four-column grid of 28 numbered level cells and starts the one the player picks.
 * onViewCreated builds the items, flags those past the available layouts, and installs a click
 * listener. A click records the choice in selectedLevel and previousLevel, marks the matching
 * item, enables the start button and redraws the two affected cells. The start button then opens
 * GAME with selectedLevel as ARG_LEVEL, and the back icon pops the stack.
 */
package com.alberen.contro.fragment;

import com.alberen.contro.R;

import levels.LevelAdapter;
import levels.LevelItem;

import sound.SoundManager;

import app.fragment.HiltLevelsFragment;

import app.ui.binding.RecyclerBinding;

import com.alberen.contro.game.LevelLayouts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LevelsFragment extends HiltLevelsFragment {

	public SoundManager soundManager;
	public RecyclerBinding binding;
	/**
	 * One adapter for the life of the fragment; each onViewCreated hands it a fresh list.
	 */
	public final LevelAdapter levelAdapter = new LevelAdapter();

	/**
	 * Zero-based index of the chosen cell, or -1 when nothing is chosen. This is the value sent as
	 * ARG_LEVEL.
	 */
	public int selectedLevel = -1;
	/**
	 * The selection before the latest click, kept so that its cell can be redrawn.
	 */
	public int previousLevel = -1;

	@Override
	@NonNull
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		binding = RecyclerBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.icon.setOnClickListener(this::onBackClick);

		final RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setLayoutManager(
				new GridLayoutManager(recyclerView.getContext(), 4));
		recyclerView.setAdapter(levelAdapter);

		final List<LevelItem> items = new ArrayList<>(28);

		for (int i = 0; i < 28; i++) {
			// The numbers shown are 1-based. The flag is true for every cell at or past the number
			// of layouts: with 12 layouts, levels 13 to 28 get true.
			items.add(new LevelItem(i + 1, i >= LevelLayouts.getLevels().size()));
		}

		levelAdapter.submitList(items);

		// The listener holds the same list object passed to submitList, so it changes the flags on
		// the items the adapter was given.
		levelAdapter.setOnItemClick(new LevelClickListener(items));

		binding.button.setOnClickListener(this::onStartLevelClick);
	}

	private void onBackClick(final View v) {
		soundManager.play(SoundManager.Effect.TAP);

		final NavController navController = FragmentKt.findNavController(this);
		navController.popBackStack();
	}

	private void onStartLevelClick(final View v) {
		soundManager.play(SoundManager.Effect.TAP);

		final NavController navController = FragmentKt.findNavController(this);
		navController.navigate(R.id.GAME, BundleKt.bundleOf(TuplesKt.to("ARG_LEVEL", selectedLevel)));
	}

	public final RecyclerBinding getBinding() {
		return binding;
	}

	public final SoundManager getSoundManager() {
		return soundManager;
	}

	private final class LevelClickListener extends Lambda implements Function1 {

		private final List<LevelItem> items;
		public LevelClickListener(final List<LevelItem> items) {
			super(1);
			this.items = items;
		}

		public void call(final LevelItem item) {
			soundManager.play(SoundManager.Effect.TAP);
			previousLevel = selectedLevel;
			// A null item clears the selection to -1 and disables start. Example: tapping the cell
			// numbered 5 sets selectedLevel to 4.
			selectedLevel = item != null ? item.getLevel() - 1 : -1;
			binding.button.setEnabled(item != null);

			int index = 0;

			for (final LevelItem levelItem : items) {
				final int current = index++;
				// current turns negative only if the counter wraps past Integer.MAX_VALUE; in that
				// case throwIndexOverflow throws.
				if (current < 0) {
					CollectionsKt.throwIndexOverflow();
				}
				// Only the item at selectedLevel is marked and every other item is cleared; with
				// -1 no item is marked.
				levelItem.setSelected(current == selectedLevel);
			}

			// Only the old and new positions are redrawn. Example: moving from the cell numbered 3
			// to the one numbered 7 refreshes positions 2 and 6.
			levelAdapter.notifyItemChanged(previousLevel);
			levelAdapter.notifyItemChanged(selectedLevel);
		}

		@Override
		public Object invoke(final Object item) {
			call((LevelItem) item);
			return Unit.INSTANCE;
		}
	}
}
