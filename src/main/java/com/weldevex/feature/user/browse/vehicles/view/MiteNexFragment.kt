package com.weldevex.feature.user.browse.vehicles.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.weldevex.feature.user.browse.vehicles.viewmodel.MiteNexViewModelImpl
import analytics.Analytics
import navigation.NavArgsProvider
import app.di.ViewModelFactory
import lifecycleutils.observe
import fq.a_2
import javax.inject.Inject
import z3.c0

class MiteNexFragment : BaseMiteNexFragment() {

    lateinit var navArgsProvider: NavArgsProvider

    @Inject
    lateinit var factory: ViewModelFactory

    lateinit var binding: c0
    private val viewModel: MiteNexViewModelImpl by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments.
        val args = MiteNexFragmentArgs.fromBundle(requireArguments())
        viewModel.apply {
            // vehicles is set before miteNex runs; reversing the order would filter
            // whatever list the view model held before.
            vehicles = args.miteNexArgs.vehicles
            miteNex(input = args.miteNexArgs.vehicleMode)
        }
        // This runs on every onCreate, including recreation after a configuration change.
        Analytics.logEvent(
            repository = viewModel.repository,
            eventName = "filter vehicle screen viewed"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                FilterVehicleScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = a_2.x(requireView())
    }

    /**
     * This function decouples the view model with the view, the view observes to it [MiteNexViewModel.events]
     * for events, this is how view model communicates with the view
     */
    override fun observeViewModel() {
        // Only events are observed here, and no back callback is added, so Back keeps its default
        // handling.
        viewLifecycleOwner.observe(viewModel.events, ::observerFor)
    }
}
