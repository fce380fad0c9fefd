/*
 * Filters an in-memory vehicle list by a search string and publishes the matches together with the
 * input as a FilterVehiclesState. The state starts as Idle, and vehicles must be filled before
 * miteNex is called, or no input will match.
 */
package com.weldevex.feature.user.browse.vehicles.viewmodel

import androidx.lifecycle.ViewModel
import browse.FilterVehiclesViewModel
import com.melbevan.weldevex.lib.model.user.Vehicle
import datastore.DataStore
import datastore.DataStoreImpl
import filterstate.FilterVehiclesState
import kotlinx.coroutines.flow.MutableStateFlow
import liveevent.SingleLiveEvent

class MiteNexViewModelImpl(repository: DataStoreImpl) :
  ViewModel(),
  FilterVehiclesViewModel {
  internal val repository: DataStore = repository

  internal var vehicles = listOf<Vehicle>()

  override val uiState = MutableStateFlow<FilterVehiclesState>(FilterVehiclesState.Idle)

  override val events = SingleLiveEvent<MiteNexEvents>()

  override fun miteNex(input: String) {
    // Empty input yields an empty list, not the full vehicle list.
    if (input.isEmpty()) {
      uiState.value = FilterVehiclesState(input, emptyList())
    } else {
      val list = ArrayList<Vehicle>()
      vehicles.forEach {
        // Case-insensitive substring match on VIN or name, so "ab" matches the VIN "XAB123".
        if (it.vin.contains(input, true) || it.name.contains(input, true)
        ) {
          list.add(it)
        }
      }
      uiState.value = FilterVehiclesState(input, list)
    }
  }
}
