/*
 * Keeps the units settings screen state in a state flow that starts as data with PSI and loads the
 * stored pressure unit from the repository when collection of that flow begins. Error handling,
 * base view model behaviour and configuration are delegated to the injected implementations. Each
 * load first turns the current state into its loading form, then replaces it on the io dispatcher
 * with a data state built from the repository's unit.
 */
package com.melbevan.weldevex.feature.settings.units.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import base.BaseViewModelImpl

import com.melbevan.weldevex.lib.model.driversettings.PressureUnit

import config.ConfigProvider

import dispatchers.CoroutineDispatchers

import errorhandling.ErrorHandler
import errorhandling.ErrorHandlerImpl

import errordialog.ErrorDialog
import errordialog.ErrorDialogImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import unitsdata.UnitsRepository

import unitsmodel.UnitSettings

import unitsviewmodel.UnitsViewModel

import viewstate.DataState
import viewstate.ScreenState

class UnitsViewModelImpl(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val unitsRepository: UnitsRepository,
    errorHandler: ErrorHandlerImpl,
    baseViewModel: BaseViewModelImpl,
    configProvider: ConfigProvider,
) : ViewModel(), UnitsViewModel, ErrorHandler by errorHandler, BaseViewModel by baseViewModel,
    ConfigProvider by configProvider {

    val unitsLiveData = MutableLiveData<ScreenState>()
    /**
     * Starts as data with PSI so the screen has a value before the first load finishes; both
     * places in this class that build UnitSettings pass null as its second argument.
     */
    private val unitsState = MutableStateFlow<ScreenState>(DataState(UnitSettings(PressureUnit.PSI, null)))
    /**
     * Built once by lazy, and onStart runs loadUnits each time a collector starts, so every new
     * collection triggers a fresh repository read.
     */
    val unitsFlow by lazy { unitsState.onStart { loadUnits() } }

    val currentUnitsState: ScreenState
        get() = unitsState.value

    private val apiErrorEvents = errorHandler.errors

    private val errorDialog: ErrorDialog = ErrorDialogImpl()

    /** The error codes reported to the error handler, each handed to the screen once. */
    fun apiErrors() = apiErrorEvents

    /** Whether the screen's error dialog shows. */
    fun dialogEvents() = errorDialog.dialogEvents()

    fun loadUnits() {
        // Set synchronously before launching, so collectors see loading at once, derived from
        // whatever state is current.
        unitsState.value = currentUnitsState.toLoading()
        // Runs in viewModelScope, so the read is cancelled when the view model is cleared.
        viewModelScope.launch(coroutineDispatchers.io) {
            val pressureUnit = unitsRepository.getPressureUnit()
            unitsState.value = DataState(UnitSettings(pressureUnit, null))
        }
    }
}
