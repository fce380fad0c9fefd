/*
 * Hilt fragment that shows terms and conditions content in Compose. onCreate copies the content
 * from the navigation arguments into the view model's uiState. onCreateView returns a ComposeView
 * that renders TermsContent with the view model. onViewCreated stores the NavController.
 * setupViews sets up the toolbar, routes the view model's events, errors and loading flag to the
 * base class handlers, and adds a back handler that pops the back stack.
 */
package com.melbevan.weldevex.feature.terms.conditions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModelImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lifecycleutils.observe
import navargs.NavArgsProvider
import termsstate.TermsContentState
import termsview.BaseTermsFragment
import termsview.TermsFragmentArgs
import termsviewmodel.TermsViewState

@AndroidEntryPoint
class TermsConditionsFragment : BaseTermsFragment() {
    companion object {
        const val DEFAULT_ID: Int = 0
    }

    @Inject
    lateinit var navArgsProvider: NavArgsProvider

    /**
     * Declared as TermsViewState but created as TermsConditionsViewModelImpl; the casts below
     * depend on this.
     */
    val viewModel: TermsViewState by viewModels<TermsConditionsViewModelImpl>()

    /**
     * Assigned in onViewCreated; the back callback reads it later.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val termsViewState = viewModel
        val args = navArgsProvider.navArgs {
            TermsFragmentArgs.fromBundle(requireArguments())
        }
        val termsViewModel = termsViewState as TermsConditionsViewModelImpl
        val termsConditionsArgs = args.termsConditionsArgs
        // Runs in onCreate, before onCreateView builds the ComposeView, so uiState already holds
        // the content the first time TermsContent reads the view model.
        termsViewModel.uiState.value = TermsContentState(termsConditionsArgs.content)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                TermsContent(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = requireView().findNavController()
    }

    override fun setupViews() {
        setupToolbar(null)
        val termsViewModel = viewModel as TermsConditionsViewModelImpl

        with(termsViewModel) {
            // Each stream is observed with viewLifecycleOwner and passed to the matching base
            // class handler.
            viewLifecycleOwner.observe(liveEvents) { observeLiveEvents(it) }
            viewLifecycleOwner.observe(errorEvents) { observeErrorEvents(it) }
            viewLifecycleOwner.observe(loading) { observeLoading(it) }
        }

        // Passing the view's lifecycle owner keeps the callback active only while the fragment is
        // started, and removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is created enabled and this code never disables it, so every back
                // press while it is registered pops the NavController back stack.
                override fun handleOnBackPressed() {
                    navController.popBackStack()
                }
            }
        )
    }
}
