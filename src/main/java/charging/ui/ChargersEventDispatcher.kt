package charging.ui

import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel

import app.calmelio.FleetChargerUiEvent

/** Wraps a viewModel.onEvent(...) call in a callback. */
internal fun ChargersEventDispatcher(viewModel: FleetChargersViewModel,
                                    event: FleetChargerUiEvent): () -> Unit =
    { viewModel.onEvent(event) }
