/*
 * Shows a vehicle history screen drawn entirely with Compose. In onCreate it reads the navigation
 * arguments and hands them to the view model. If the arguments carry vehicles, they are shown
 * directly; otherwise a history fetch starts on the io dispatcher. onCreate also resets the
 * session timer and logs an analytics event. Once the view exists, the NavController is taken from
 * it, and the observers react to loading state, vehicle lists and navigation events.
 */
package com.melbevan.weldevex.feature.association.vehiclehistory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import lifecycleutils.observe
import kotlinx.coroutines.launch
import com.melbevan.weldevex.feature.base.view.BaseFragment
import navigation.NavArgsProvider

class VehicleHistoryFragment : BaseFragment() {

    /**
     * Must be assigned before onCreate runs, since onCreate reads it at once; reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var navArgsProvider: NavArgsProvider

    /**
     * Assigned only in onViewCreated, from this fragment's view; the eventLiveData observer
     * navigates with it.
     */
    lateinit var navController: NavController

    val viewModel: VehicleHistoryViewModelImpl by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                composeContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = requireView().findNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: VehicleHistoryArgs = navArgsProvider.getNavArgs(this)
        // postValue queues the initial list state for the main thread, so observers get it after
        // onCreate returns, not immediately.
        viewModel.historyLiveData.postValue(viewModel.getHistoryListState().build())
        viewModel.navArgs = args
        // A non-empty vehicle list skips the network fetch. The fetch is launched in
        // viewModelScope, so it ends when the view model is cleared.
        when {
            args.vehicles.isNotEmpty() -> viewModel.showVehicles(args.vehicles)
            else -> viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io) {
                viewModel.fetchVehicleHistory()
            }
        }
        // onCreate runs again when the fragment is recreated while the view model survives, so
        // each recreation zeroes the count and restamps the start time in epoch milliseconds.
        viewModel.sessionTimer.apply {
            count = 0
            startTime = System.currentTimeMillis()
        }
        viewModel.analyticsTracker.logEvent("vehicle association started")
    }

    override fun setupObservers() {
        updateToolbar(null)
        with(viewModel) {
            observe(viewLifecycleOwner, loadingLiveData) { loadState -> setLoading(loadState) }
            observe(viewLifecycleOwner, vehiclesLiveData) { vehicles -> showVehicles(vehicles) }
            // Bound to viewLifecycleOwner, so navigation events stop reaching navController once
            // the view is destroyed.
            observe(viewLifecycleOwner, eventLiveData) { direction -> navController.navigate(direction) }
        }
    }
}
