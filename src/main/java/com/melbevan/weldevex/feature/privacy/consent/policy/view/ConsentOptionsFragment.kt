/*
 * Shows the consent options screen as Compose content inside a fragment. The Compose view is built
 * in onCreateView, and the navigation object is looked up in onViewCreated. setUp registers a
 * back-press handler and subscribes to three streams from the view model: consent selections,
 * status and API errors. The view model is held under its interface type but cast to
 * ConsentOptionsViewModelImpl wherever those streams are needed.
 */
package com.melbevan.weldevex.feature.privacy.consent.policy.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.r_2
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.bumptech.glide.f_2
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModelImpl

import lifecycleutils.observe

import consentoptions.ConsentOptionsViewModel

import com.melbevan.weldevex.feature.base.view.BaseFragment as ConsentOptionsBaseFragment
import consentoptionsview.ConsentOptionsFragmentArgs
import consentoptionsview.ConsentOptionsObserver

import content.FragmentContent

import navargs.NavArgsProvider

import navigation.ScreenNavigation

import navlookup.NavigationLookup

class ConsentOptionsFragment : ConsentOptionsBaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in onViewCreated, so any read before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenNavigation

    lateinit var navArgsProvider: NavArgsProvider

    /**
     * Created lazily and scoped to this fragment, so the same instance survives configuration
     * changes.
     */
    val viewModel: ConsentOptionsViewModel by viewModels<ConsentOptionsViewModelImpl>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Throws if the provider has not been set
        navArgsProvider
        val args = requireArguments()
        // Gives the arguments bundle a class loader from this package before keys are read, so any
        // app classes stored in it can be unmarshalled.
        args.classLoader = ConsentOptionsFragmentArgs::class.java.classLoader

        if (args.containsKey("comingFromTermsConditions")) {
            args.getBoolean("comingFromTermsConditions")
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent(
            f_2.N(FragmentContent(21, this), true, 119431424)
        )

        return composeView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = NavigationLookup.find(requireView())
    }

    override fun setUp() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // added again on each setUp.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            r_2(9, this)
        )

        // Throws ClassCastException if the view model is bound to any other implementation.
        val consentOptionsViewModel = viewModel as ConsentOptionsViewModelImpl

        observe(viewLifecycleOwner, consentOptionsViewModel.consentSelections, ConsentOptionsObserver(this, 0))

        observe(viewLifecycleOwner, consentOptionsViewModel.getStatus(), ConsentOptionsObserver(this, 1))

        observe(viewLifecycleOwner, consentOptionsViewModel.getApiError(), ConsentOptionsObserver(this, 2))
    }
}
