/*
 * Reads the stored clustering preference once and pushes it into the multiple-vehicle location
 * state.
 */
package app.location.flow

import app.logbook.ChargeHistoryUpdate
import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeys
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import kotlinx.coroutines.flow.first

class LoadPreferenceState(
    val viewModel: MultipleVehicleLocationViewModel,
) {
    suspend fun load() {
        val dataStore = viewModel.dataStore as PreferenceDataStoreRepository
        // first() takes one value and ends collection, so load returns instead of tracking later
        // changes; true is passed as the default.
        val enabled = dataStore.preferenceFlow(
            PreferenceKeys.clusteringKey,
            true,
        ).first()
        // Throws ClassCastException if the stored value is not a Boolean.
        enabled as Boolean
        viewModel.setState(ChargeHistoryUpdate(enabled, 3))
    }
}
