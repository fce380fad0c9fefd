/*
 * Loads the user's vehicle list into a state flow for a browse screen. loadVehicles marks the
 * state as loading, then on the IO dispatcher initialises the local store and reads it. It then
 * has the repository refresh the store, reads it again and publishes a new list with the store's
 * selection and the current filter. A failure anywhere in that sequence publishes an error state
 * instead. On the first load that returns a non-empty list, a one-time select event is also sent.
 */
package com.weldevex.feature.user.browse.vehicles.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apierror.ApiErrorHandler
import apierror.ApiErrorHandlerImpl
import browse.BrowseVehiclesViewModel
import browsestate.BrowseVehiclesUiState
import browsestate.BrowseVehiclesUiStateImpl
import com.melbevan.weldevex.lib.model.user.Vehicle
import datastore.DataStore
import datastore.DataStoreImpl
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import liveevent.SingleLiveEvent
import refresh.RefreshDelegate
import refresh.RefreshDelegateImpl
import repository.VehicleRepository
import vehiclelist.VehicleListData

class BrowseVehiclesViewModelImpl(
  apiErrorHandler: ApiErrorHandlerImpl,
  private val vehicleRepository: VehicleRepository,
  private val coroutineDispatchers: CoroutineDispatchers,
  refreshDelegate: RefreshDelegateImpl,
  vehicleStore: DataStoreImpl
) : ViewModel(),
  BrowseVehiclesViewModel,
  ApiErrorHandler by apiErrorHandler,
  RefreshDelegate by refreshDelegate {

  internal val vehicleStore: DataStore = vehicleStore

  override val uiState = MutableStateFlow<BrowseVehiclesUiState>(
    BrowseVehiclesUiStateImpl(VehicleListData(emptyList(), false))
  )

  override val events = SingleLiveEvent<BrowseVehicleEvent>()

  /**
   * Cleared only after a load that returns vehicles; an empty first load leaves it true, so a
   * later non-empty load still sends SelectVehicleEvent.
   */
  internal var isFirstLoad: Boolean = true
  private var vehicles: List<Vehicle> = listOf()

  override fun loadVehicles() {
    // The loading state is published on the caller's thread before the background work is
    // launched.
    val state = currentState.loading()
    uiState.value = state
    viewModelScope.launch(coroutineDispatchers.io()) {
      loadVehiclesData(this)
    }
  }

  @SuppressWarnings("TooGenericExceptionCaught")
  private suspend fun loadVehiclesData(scope: CoroutineScope) {
    try {
      with(scope) {
        // The store is initialised before its first read.
        vehicleStore.init()
        vehicles = vehicleStore.getVehicles()

        // The repository writes its result into vehicleStore before it returns, so the re-read
        // below sees the refreshed list; its failure reaches the catch below, not the scope.
        vehicleRepository.loadVehiclesData(vehicleStore)

        vehicles = vehicleStore.getVehicles()
        // loading(false) ends the loading flag, and the new list keeps whatever filter the current
        // state already holds.
        val state = currentState.loading(false)
          .newList(vehicles, vehicleStore.selected, currentState.filter)
        uiState.value = state
        if (isFirstLoad && vehicles.isNotEmpty()) {
          events.call(SelectVehicleEvent)
          isFirstLoad = false
        }
      }
    } catch (ex: Exception) {
      // The error state is derived from the latest published state, so earlier state fields carry
      // into it.
      val state = currentState.error(ex)
      uiState.value = state
    }
  }

  /**
   * Reads uiState.value on every access, so each step builds on the latest published state rather
   * than on a copy taken at the start.
   */
  private val currentState: BrowseVehiclesUiState
    get() = uiState.value
}
