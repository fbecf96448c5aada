/*
 * Shows the how-to-play dialog screen and routes its buttons to going back, starting the game,
 * skipping and opening a web page in a Custom Tab. onCreate reads from the fragment arguments
 * whether the start button is shown, and onCreateView applies that flag to the freshly inflated
 * layout. onViewCreated wires the click listeners and collects a Boolean flow from the view model
 * that restyles the action button on each emission. The binding is only valid between onCreateView
 * and onDestroyView.
 */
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
import app.viewmodel.HowToPlayViewModel
import com.alberen.contro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sound.SoundManager

@AndroidEntryPoint
class HowToPlayFragment : HiltHowToPlayFragment() {

    private var binding: DialogBinding? = null
    private val viewModel: HowToPlayViewModel by viewModels()
    /**
     * Defaults to true, and onCreate may overwrite it; onCreateView reads it, so it must be set
     * before the view is inflated.
     */
    private var showStartButton: Boolean = true
    @Inject
    lateinit var soundManager: SoundManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, or the key is absent, the flag stays true and the start
        // button is shown.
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
        // GONE rather than INVISIBLE, so a hidden start button also takes no space in the layout.
        binding!!.primaryButton.visibility = if (showStartButton) View.VISIBLE else View.GONE
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.icon.setOnClickListener { onBackClicked(view) }

        binding!!.primaryButton.setOnClickListener { onPlayClicked(view) }

        binding!!.actionButton.setOnClickListener { onSkipClicked(view) }

        binding!!.secondaryButton.setOnClickListener { openWebsite(view, it) }

        // True gives the skip label, black text and a green background; false gives the show-skin
        // label, white text and a red background. Collection is tied to the view lifecycle, so it
        // stops when the view is destroyed and never touches a cleared binding.
        viewModel.buttonState()
            .onEach { showSkinPrompt ->
                val btn = binding!!.actionButton
                btn.text = if (showSkinPrompt) getString(R.string.skip) else getString(
                    R.string.show_skin_button_text
                )
                val textColor = if (showSkinPrompt) R.color.text_black else R.color.text_white
                btn.setTextColor(btn.resources.getColor(textColor, null))
                btn.setBackgroundResource(
                    if (showSkinPrompt) R.drawable.bg_round_green else R.drawable.bg_round_red
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the fragment from holding on to
        // the old view hierarchy.
        binding = null
    }

    private fun onBackClicked(view: View) {
        soundManager.play(SoundManager.Effect.TAP)
        findNavController().popBackStack()
    }

    private fun onPlayClicked(view: View) {
        soundManager.play(SoundManager.Effect.TAP)
        findNavController().navigate(R.id.action_howToPlay_to_game)
    }

    /**
     * Only the view model is told to skip here; the button's new look comes through the
     * buttonState flow collected above.
     */
    private fun onSkipClicked(view: View) {
        viewModel.skip()
        soundManager.play(SoundManager.Effect.TAP)
    }

    /**
     * Builds a Custom Tab with the builder's default options and opens a fixed address using the
     * view's context.
     */
    private fun openWebsite(view: View, button: View) {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(view.context, Uri.parse("https://studio.example/"))
    }
}
