/*
 * Shows the consent introduction screen as a Compose view bound to its view model and maps that
 * view model's events to navigation and accessibility announcements. The nav controller is
 * captured in onViewCreated, and the navigation observer needs it to be set by the time events
 * arrive.
 */
package com.melbevan.weldevex.feature.privacy.consent.introduction.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModelImpl
import dagger.hilt.android.AndroidEntryPoint
import lifecycleutils.observe
import lj.BaseConsentFragment
import consentintro.ConsentIntroductionViewModel

@AndroidEntryPoint
class ConsentIntroductionFragment : BaseConsentFragment() {

    val viewModel: ConsentIntroductionViewModel by viewModels<ConsentIntroductionViewModelImpl>()

    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is a ComposeView built here, with no XML layout inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                IntroductionRoute(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = requireView().findNavController()
    }

    override fun setupObservers() {
        // Back leaves the activity entirely instead of popping this screen. The callback is tied
        // to the view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        val impl = viewModel as ConsentIntroductionViewModelImpl

        // Any event, whatever its value, navigates up one destination.
        viewLifecycleOwner.observe(impl.eventsAlias) {
            navController.navigateUp()
        }

        // Every uiState value is read aloud using its toString text.
        viewLifecycleOwner.observe(impl.uiState) {
            requireView().announceForAccessibility(it.toString())
        }
    }
}
