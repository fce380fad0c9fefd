/*
 * Handles a tap on the cluster control by flipping clustering in both the stored preference and
 * the UI state, then reports the tap to analytics.
 */
package app.location.flow

import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeys
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel

class MapClusterTapHandler(
    val viewModel: MultipleVehicleLocationViewModel,
) {
    suspend fun handle() {
        val dataStore = viewModel.dataStore as PreferenceDataStoreRepository
        val key = PreferenceKeys.clusteringKey
        // next is computed before setState, so the stored value and the toggled state agree:
        // clustering on gives false in both.
        val next = !viewModel.state.value.isClusteringEnabled
        dataStore.writePreference(key, next)
        viewModel.setState(LocationStateMapper.clearLocations)
        viewModel.analytics.trackEvent(
            "map cluster tapped",
            hashMapOf<String, Boolean>("hasPinsClustered" to viewModel.hasPinsClustered()),
        )
    }
}
