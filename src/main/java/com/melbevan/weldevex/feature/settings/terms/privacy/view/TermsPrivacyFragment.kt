/*
 * Shows either the terms and conditions or the privacy policy in a Compose screen, depending on
 * the navigation argument. onCreate reads the arguments and sets the screen name. It then seeds
 * the view model with the document type and a content state that holds the matching title
 * resource, and starts loading. onViewCreated looks up the activity's view helper. onStart
 * attaches observers, once only, that send events, API errors and dialogs to that helper. The view
 * model must be a TermsPrivacyViewModelImpl, because both callbacks cast to it.
 */
package com.melbevan.weldevex.feature.settings.terms.privacy.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModelImpl
import com.melbevan.weldevex.lib.model.termsprivacy.TermsPrivacyType

import lifecycleutils.observe

import nav.ViewHelper

import navargs.NavArgsProvider

import navutil.findViewHelper

import settingsmodel.termsPrivacyArgsFromBundle

import termsprivacyview.Hilt_TermsPrivacyFragment

import termsprivacyvm.TermsPrivacyContent
import termsprivacyvm.TermsPrivacyViewModel

import uistate.ContentState

class TermsPrivacyFragment : Hilt_TermsPrivacyFragment() {
    lateinit var viewHelper: ViewHelper
    private var observersAdded = false

    val viewModel: TermsPrivacyViewModel by viewModels<TermsPrivacyViewModelImpl>()
    lateinit var navArgsProvider: NavArgsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails fast when the provider was not injected before the arguments are read.
        navArgsProvider
        // requireArguments throws if the fragment was created without an arguments bundle.
        val args = termsPrivacyArgsFromBundle(requireArguments())

        when (args.type) {
            TermsPrivacyType.TERMS_AND_CONDITIONS -> {
                setScreenName("tncs_policy")
            }

            TermsPrivacyType.PRIVACY_POLICY -> {
                setScreenName("privacy_policy")
            }
        }

        // termsPrivacyTypeArgs must be assigned before reload, because the background load reads
        // that lateinit property and would throw if it were unset.
        val impl = viewModel as TermsPrivacyViewModelImpl
        impl.termsPrivacyTypeArgs = args.type
        // Replaces the initial content with the real title before reload turns this state into its
        // loading form. For example, PRIVACY_POLICY gives R.string.privacy_policy with empty text.
        impl.uiState.value = ContentState(
            TermsPrivacyContent(
                when (impl.termsPrivacyTypeArgs) {
                    TermsPrivacyType.TERMS_AND_CONDITIONS -> R.string.terms_and_conditions
                    TermsPrivacyType.PRIVACY_POLICY -> R.string.privacy_policy
                },
                ""
            )
        )
        impl.reload()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                HeaderedLayout {
                    TermsAndPrivacyView(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewHelper = findViewHelper(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        val impl = viewModel as TermsPrivacyViewModelImpl

        // Registered in the first onStart, after viewHelper exists.
        if (!observersAdded) {
            observe(impl.state) { event ->
                viewHelper.handleEvent(event)
            }

            observe(impl.apiErrors()) { error ->
                viewHelper.handleError(error, viewModel)
            }

            observe(impl.dialogEvents()) { dialog ->
                viewHelper.handleDialog(dialog)
            }
            // The flag stops a later onStart, such as a return from the background, from adding
            // duplicate observers. It lives on the fragment instance, so a recreated fragment
            // registers its observers again.
            observersAdded = true
        }
    }
}
