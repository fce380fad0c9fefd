package com.melbevan.weldevex.feature.association.vehiclehistory.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.components.LoadingOverlay
import app.ui.content.VehicleHistoryList
import com.melbevan.weldevex.lib.model.association.BraleNiaInfo
import com.melbevan.weldevex.lib.model.association.Vehicle
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import com.melbevan.weldevex.lib.ui.compose.themes.FCSDITheme
import errorui.ErrorStateComposables.showErrorState
import navigation.NavArgsProvider
import vehiclehistorystate.VehicleHistoryError
import vehiclehistorystate.VehicleHistoryLoading

/**
 * Reads the arguments the splash screen puts in the bundle: the vehicles as a parcelable array,
 * and whether the screen was opened from the splash screen.
 */
fun NavArgsProvider.getNavArgs(fragment: VehicleHistoryFragment): VehicleHistoryArgs = navArgs {
    val arguments = fragment.requireArguments()
    @Suppress("DEPRECATION")
    val vehicleArray = arguments.getParcelableArray("vehicleArray").orEmpty()
    VehicleHistoryArgs(
        vehicleArray.map { it as BraleNiaInfo },
        arguments.getBoolean("comingFromSplash")
    )
}

/** The vehicles of the arguments, as the view model lists them. */
val VehicleHistoryArgs.vehicles: List<Vehicle>
    get() = braleNiaInfoHistory.map { Vehicle(it.dateFrom, it.dateTo, it.details) }

/** Sets the title the activity shows for this screen; null shows none. */
fun VehicleHistoryFragment.updateToolbar(title: CharSequence?) {
    requireActivity().title = title
}

/** The history list, with the loading overlay or the offline message over it. */
@Composable
fun VehicleHistoryFragment.composeContent() {
    val state by viewModel.viewState.collectAsState()
    FCSDITheme {
        VehicleHistoryList(
            modifier = Modifier,
            data = state.vehicles.map { BraleNiaInfo(it.dateFrom, it.dateTo, it.details) },
            onAddAnotherVehicleClicked = {},
            onConfirmChangeAssociatedVehicleClicked = {}
        )
        val current = state
        if (current is VehicleHistoryError) {
            showErrorState(ErrorState.ConnectivityError, current.error.retry, {})
        }
        if (current is VehicleHistoryLoading) {
            LoadingOverlay()
        }
    }
}
