package com.weldevex.feature.user.browse.vehicles.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.weldevex.feature.user.browse.vehicles.viewmodel.BrowseVehiclesViewModelImpl
import analytics.Analytics
import navigation.NavArgsProvider
import app.di.ViewModelFactory
import lifecycleutils.observe
import fq.a_2
import javax.inject.Inject
import z3.c0

class BrowseVehiclesFragment : BaseBrowseVehiclesFragment() {

    lateinit var navArgsProvider: NavArgsProvider

    @Inject
    lateinit var factory: ViewModelFactory

    lateinit var binding: c0
    /**
     * The view model is scoped to this fragment, so loaded state survives a configuration change.
     */
    private val viewModel: BrowseVehiclesViewModelImpl by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // Arguments are read as the generated args class does; a missing flag counts as true
            val bundle = requireArguments()
            // The class loader is set before any value is read, so the bundle unparcels with this
            // module's classes.
            bundle.classLoader = BrowseVehiclesFragmentArgs::class.java.classLoader
            // For example, no comingFromSplash key gives isFirstLoad = true, and passing false
            // gives false.
            isFirstLoad =
                if (bundle.containsKey("comingFromSplash")) bundle.getBoolean("comingFromSplash") else true
            // isFirstLoad is assigned before loadVehicles so that the load sees the flag.
            loadVehicles()
        }
        // This runs on every onCreate, including recreation after a configuration change.
        Analytics.logEvent(
            repository = viewModel.vehicleStore,
            eventName = "browse vehicle screen viewed"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                BrowseVehicleScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = a_2.x(requireView())
    }

    /**
     * This function decouples the view model with the view, the view observes to it [BrowseVehiclesViewModel.events]
     * for events, this is how view model communicates with the view
     */
    override fun observeViewModel() {
        // The callback is bound to the view's lifecycle; Back finishes the whole activity
        // rather than popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        viewLifecycleOwner.observe(viewModel.events, ::observerFor)
        viewLifecycleOwner.observe(viewModel.uiState, ::observerFor)
        loadVehicles()
    }

}
