package com.weldevex.feature.user.browse.vehicles.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import browse.BrowseVehiclesViewModel
import browse.FilterVehiclesViewModel
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.user.Vehicle

/** The user's vehicles: a progress indicator while they load, then the list or a note that there are none. */
@Composable
fun BrowseVehicleScreen(viewModel: BrowseVehiclesViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(text = stringResource(R.string.browse_vehicles), style = MaterialTheme.typography.titleLarge)
        when {
            state.data.isLoading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            state.data.vehicles.isEmpty() -> Text(text = stringResource(R.string.no_vehicles_here))
            else -> VehicleList(state.data.vehicles)
        }
    }
}

/** The vehicles that match the text typed on the filter screen. */
@Composable
fun FilterVehicleScreen(viewModel: FilterVehiclesViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (state.input.isNotEmpty() && state.vehicles.isEmpty()) {
            Text(text = stringResource(R.string.no_vehicles_here))
        } else {
            VehicleList(state.vehicles)
        }
    }
}

/** One row per vehicle: its name over its VIN. */
@Composable
private fun VehicleList(vehicles: List<Vehicle>) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(vehicles) { vehicle ->
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(text = vehicle.name, style = MaterialTheme.typography.bodyLarge)
                Text(text = vehicle.vin, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
