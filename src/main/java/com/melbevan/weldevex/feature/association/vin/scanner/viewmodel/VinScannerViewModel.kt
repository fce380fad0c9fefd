/*
 * Handles a VIN scan: it reads scanner arguments from saved state, pulls the first VIN-matching
 * piece out of the scanned text, and navigates based on the screen that opened the scanner. The
 * init block sets originScreen through initState, and onVinScan then reads originScreen to pick
 * the route.
 */
package com.melbevan.weldevex.feature.association.vin.scanner.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.OriginScreen
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import app.registry.CipherStream
import decoder.KeyCounter
import decoder.KeyRegister
import decoder.KeyState
import decoder.KeyTable
import app.registry.LookupDecoder
import app.registry.LookupUtil
import app.registry.RecordBatch
import scanner.ScannerHelper as CategoryEffectLambda
import kotlinx.coroutines.launch
import app.navigation5.AppNavigator
import app.navigation5.DriverVehicleSearchScreen
import app.navigation5.MiteNexScreen
import vehicle.tracking.VehicleAssignmentTracker
import app.util.AppUtils
import app.util.NavigationHelper

class VinScannerViewModel(
    internal val sendVehicleAssignedEventUseCase: VehicleAssignmentTracker,
    private val vinScanDetector: CategoryEffectLambda,
    internal val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Copied from the parsed arguments by initState and stays false when no arguments are stored.
     */
    @VisibleForTesting
    internal var comingFromSplash: Boolean = false
    /**
     * Stays null when no arguments were stored, and a null value sends scans down the vehicle
     * filter route.
     */
    @VisibleForTesting
    internal var originScreen: OriginScreen? = null

    /**
     * The saved-state key is produced at runtime by CipherStream from two KeyTable values, so both
     * reads must stay in this order.
     */
    init {
        val stateKeySeed = KeyTable.value()
        savedStateHandle.get<String>(
            CipherStream.decodeString(
                "",
                (stateKeySeed xor 0xEEF).inv().toShort(),
                (KeyTable.value() xor 0x9506).toShort()
            )
        )?.let {
            // Runs only when a value exists for that key; a missing key leaves both fields at
            // their defaults.
            val vinScannerArgs: VinScannerArgs = AppUtils.fromJson2(it, VinScannerArgs::class.java)
            // initState runs in a coroutine tied to viewModelScope, so it is cancelled along with
            // the ViewModel.
            viewModelScope.launch {
                initState(vinScannerArgs)
            }
        }
    }

    fun initState(vinScannerArgs: VinScannerArgs) {
        comingFromSplash = vinScannerArgs.comingFromSplash
        originScreen = vinScannerArgs.originScreen
    }

    fun navigateBack() {
        NavigationHelper.navigateBack(appNavigator)
    }

    /**
     * Returns true only when some piece of the split text matched the pattern and navigation was
     * started, and false otherwise.
     */
    fun onVinScan(scannedVINText: String): Boolean {
        var foundVin = false

        val splitKeySeed = KeyRegister.value()
        val vinSplit = scannedVINText.split(
            RecordBatch.decodeText(
                "",
                (splitKeySeed xor 0x18EA).inv().toShort(),
                (KeyRegister.value() xor 0xAD5B).toShort()
            )
        ).map {
            it.trim()
        }.firstNotNullOfOrNull {
            it.takeIf { string ->
                Regex(LookupDecoder.decodePattern("", (KeyCounter.value() xor 0x6B19).toShort())).matches(string)
            }
        }
        vinSplit?.let { vin ->
            when (originScreen) {
                // These two origins go to the vehicle search screen without passing the VIN.
                OriginScreen.APPLINK_SCREEN, OriginScreen.VEHICLE_PROFILE_SCREEN -> {
                    handleVehicleSearch()
                }

                else -> handleMiteNex(vin)
            }
            foundVin = true
        }
        return foundVin
    }

    private fun handleVehicleSearch() {
        // Increments the tracker's counter before navigating.
        sendVehicleAssignedEventUseCase.vinScanCount++
        NavigationHelper.navigate(appNavigator, DriverVehicleSearchScreen.INSTANCE.apiKey)
    }

    private fun handleMiteNex(vinEnding: String) {
        // Navigate to the vehicle filter, pre-populated with the scanned VIN
        val vehicleArgs = MiteNexArgs(vinEnding)
        // The args are serialized to JSON and added to the MiteNex route as one path parameter,
        // whose name is decoded from two KeyState values.
        val vehicleArgsJson = AppUtils.toJsonString(vehicleArgs)
        val routeKeySeed = KeyState.value()
        val vehicleRoute =
            AppUtils.appendPathParams(
                MiteNexScreen.INSTANCE.apiKey,
                LookupUtil.decodeString(
                    "",
                    (routeKeySeed xor 0x1C8E).toShort(),
                    (KeyState.value() xor 0x556B).toShort()
                ) to vehicleArgsJson
            )
        NavigationHelper.navigate(appNavigator, vehicleRoute)
    }
}
