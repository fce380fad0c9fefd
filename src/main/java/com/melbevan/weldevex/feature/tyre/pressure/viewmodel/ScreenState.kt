package com.melbevan.weldevex.feature.tyre.pressure.viewmodel

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** What the tyre pressure screen shows besides its pressures. */
sealed class ScreenState {
    /** The pressures are shown. */
    data object Content : ScreenState()

    /** Loading, with the shown pressures cleared. */
    data object Loading : ScreenState()

    /** Loading while the shown pressures stay, under the refresh indicator. */
    data object Refreshing : ScreenState()

    /** The vehicle has no tyre pressures. */
    data object Empty : ScreenState()

    data class Error(val errorState: ErrorState) : ScreenState()
}
