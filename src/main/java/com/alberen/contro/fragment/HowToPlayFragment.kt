package com.alberen.contro.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.HiltHowToPlayFragment
import app.ui.binding.DialogBinding
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringIds
import app.res.ViewIds
import app.sound.LevelList
import app.viewmodel.HowToPlayViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * How-to-play screen. The play button can be hidden by an argument, and every button except the
 * website link plays a tap sound.
 */
@AndroidEntryPoint
class HowToPlayFragment : HiltHowToPlayFragment() {

    private var binding: DialogBinding? = null
    private val viewModel: HowToPlayViewModel by viewModels()
    private var showStartButton: Boolean = true
    @Inject
    lateinit var soundManager: LevelList
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or missing key leaves showStartButton true, so the play button shows by
        // default.
        arguments?.let { bundle ->
            showStartButton = bundle.getBoolean("ARG_SHOW_START_BUTTON", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBinding.inflate(inflater, container, false)
        // showStartButton is fixed in onCreate, so visibility only needs setting once, when the
        // view is inflated.
        binding!!.play.visibility = if (showStartButton) View.VISIBLE else View.GONE
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.icon.setOnClickListener { onPlayClicked(view) }

        binding!!.play.setOnClickListener { onNextClicked(view) }

        binding!!.actionButton.setOnClickListener { onSkipClicked(view) }

        binding!!.secondaryButton.setOnClickListener { openWebsite(view, it) }

        // Collected in the view lifecycle scope, so updates stop once the view is destroyed and
        // binding is not touched afterwards.
        viewModel.buttonState()
            .onEach { showSkinPrompt ->
                val btn = binding!!.actionButton
                // True shows the skip label in black on green. False shows the skin button text in
                // white on red.
                btn.text = if (showSkinPrompt) getString(StringIds.skip) else getString(
                    StringIds.show_skin_button_text
                )
                val textColor = if (showSkinPrompt) ColorIds.text_black else ColorIds.text_white
                btn.setTextColor(btn.resources.getColor(textColor, null))
                binding!!.actionButton.setBackgroundResource(
                    if (showSkinPrompt) DrawableIds.bg_round_green else DrawableIds.bg_round_red
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onPlayClicked(view: View) {
        soundManager.play(LevelList.ClickType.TAP)
        // The icon returns to the previous destination rather than moving forward to the game.
        findNavController().popBackStack()
    }

    private fun onNextClicked(view: View) {
        soundManager.play(LevelList.ClickType.TAP)
        findNavController().navigate(ViewIds.action_howToPlay_to_game)
    }

    private fun onSkipClicked(view: View) {
        // The view model is told to skip before the tap sound plays.
        viewModel.skip()
        soundManager.play(LevelList.ClickType.TAP)
    }

    private fun openWebsite(view: View, it: View) {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(view.context, Uri.parse("https://studio.example/"))
    }
}
