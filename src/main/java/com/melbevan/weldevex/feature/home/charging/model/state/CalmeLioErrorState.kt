package com.melbevan.weldevex.feature.home.charging.model.state

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Charging screen errors beside the general ones. NoChargersAssociatedError shows a message in
 * place of the charger details rather than the error overlay.
 */
sealed class CalmeLioErrorState : ErrorState() {
    data object NoChargersAssociatedError : CalmeLioErrorState()
}
