package com.alberen.contro.fragment;

import com.alberen.contro.R;

import com.alberen.contro.data.GameStatsRepository;

import app.fragment.PrivacyPolicyFragmentBase;

import app.ui.binding.DialogBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.FragmentKt;

/**
 * Shows the privacy policy. ACCEPT stores privacy_policy_accepted in the stats row and goes on to
 * how-to-play; later launches go straight to the menu.
 */
public final class PrivacyPolicyFragment extends PrivacyPolicyFragmentBase {

	public GameStatsRepository gameStatsRepository;
	public DialogBinding binding;

	@Override
	@NonNull
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		binding = DialogBinding.inflate(inflater, container, false);
		binding.title.setText(R.string.privacy_policy_title);
		binding.message.setText(R.string.privacy_policy_text);
		binding.primaryButton.setText(R.string.accept);
		binding.actionButton.setVisibility(View.GONE);
		binding.secondaryButton.setVisibility(View.GONE);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.primaryButton.setOnClickListener(this::onAcceptClick);
		// The policy is the first screen, so BACK leaves the app as the system back does.
		binding.icon.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
	}

	private void onAcceptClick(final View v) {
		// The repository blocks until the database has written the row, so it runs off the main
		// thread.
		new Thread(gameStatsRepository::acceptPrivacyPolicy).start();
		FragmentKt.findNavController(this).navigate(R.id.action_privacyPolicy_to_howToPlay);
	}
}
