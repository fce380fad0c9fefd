/*
 * Packs the arguments of one of two composable calls into a single object whose invoke() replays
 * that call. The private constructor stores them in generic slots plus a variant tag. Each public
 * constructor fixes the tag and the slot layout, and invoke() casts the slots back using that same
 * layout, so the two must be kept in step.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melbevan.weldevex.feature.association.vehiclehistory.model.VehicleHistoryUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.association.VehicleDetails

import ui.message.showMessage

class ScreenRecomposeWrapper private constructor(
    private val variant: Int,
    private val flags: Int,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val slotOne: Any?,
    private val slotTwo: Any?,
    private val slotThree: Any?,
    private val slotFour: Any?,
    private val slotFive: Any?
) {
    /**
     * Sets variant 0 and flags 0. The slots hold the modifier, the UI state and three callbacks,
     * and the two plain actions are onBackClick and onNumPadNumbersTextChanged.
     */
    constructor(
        modifier: Modifier,
        uiState: UiState<*, ErrorState>,
        onBackClick: () -> Unit,
        onVehicleSelected: (VehicleDetails) -> Unit,
        onNumPadNumbersTextChanged: () -> Unit,
        onImportVehicleClick: () -> Unit,
        onVehicleBenefitsClick: () -> Unit
    ) : this(
        variant = 0,
        flags = 0,
        onFirstAction = onBackClick,
        onSecondAction = onNumPadNumbersTextChanged,
        slotOne = modifier,
        slotTwo = uiState,
        slotThree = onImportVehicleClick,
        slotFour = onVehicleBenefitsClick,
        slotFive = onVehicleSelected
    )

    /**
     * Sets variant 1 and passes the flags and the five nullable Ints straight through to
     * showMessage, in the same order.
     */
    constructor(
        flags: Int,
        slotOne: Int?,
        slotTwo: Int?,
        slotThree: Int?,
        slotFour: Int?,
        slotFive: Int?,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit
    ) : this(
        variant = 1,
        flags = flags,
        onFirstAction = onFirstAction,
        onSecondAction = onSecondAction,
        slotOne = slotOne,
        slotTwo = slotTwo,
        slotThree = slotThree,
        slotFour = slotFour,
        slotFive = slotFive
    )

    @Composable
    operator fun invoke() {
        when (variant) {
            // Callbacks are routed as stored: onBackClick becomes onAddAnotherVehicleClicked,
            // onNumPadNumbersTextChanged becomes onErrorClicked, onImportVehicleClick becomes
            // logout and onVehicleBenefitsClick becomes onBackPressed, while the confirm lambda
            // passes it.details to onVehicleSelected.
            0 -> VehicleHistoryScreen(
                modifier = slotOne as Modifier,
                state = slotTwo as UiState<VehicleHistoryUiState, ErrorState>,
                onAddAnotherVehicleClicked = onFirstAction,
                onConfirmChangeAssociatedVehicleClicked = { (slotFive as Function1<VehicleDetails, Unit>)(it.details) },
                onErrorClicked = onSecondAction,
                logout = slotThree as Function0<Unit>,
                onBackPressed = slotFour as Function0<Unit>
            )

            else -> showMessage(
                flags,
                slotOne as Int?,
                slotTwo as Int?,
                slotThree as Int?,
                slotFour as Int?,
                slotFive as Int?,
                onFirstAction,
                onSecondAction
            )
        }
    }
}
