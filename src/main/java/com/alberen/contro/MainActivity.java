package com.alberen.contro;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.FragmentContainerBinding;

import com.alberen.contro.data.GameStatsRepository;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The launcher activity: hosts the navigation graph and hands its fragments the app's component.
 */
public final class MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

	/** Gives the ad listener the activity that is showing now. */
	public static final Companion Companion = new Companion();

	@Nullable private static Activity activity;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(FragmentContainerBinding.inflate(getLayoutInflater()).getRoot());
	}

	@Override
	protected void onDestroy() {
		if (activity == this) {
			activity = null;
		}
		super.onDestroy();
	}

	@Override
	public Object generatedComponent() {
		return ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
	}

	/**
	 * Called by LoadingFragment once each launch, before it reads the stats row: counts the launch.
	 */
	public static void setStatsRepository(GameStatsRepository repository) {
		repository.incrementLaunchNumber();
	}

	public static final class Companion {
		private Companion() {
		}

		@Nullable
		public Activity getActivity() {
			return activity;
		}
	}
}
