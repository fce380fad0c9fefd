/*
 * Handles each edit of the start odometer text field, in the same way as the end odometer handler.
 * It parses the text, stores it in the start state, validates it against the current end reading
 * and publishes an error or valid status. A valid reading is copied into the trip's start step and
 * passed to onTripChanged; a rejected reading only updates the error state.
 */
package app.logbook.edit3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.logbook.edit.OdometerValidationError
import app.logbook.edit.OdometerValidator
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.DebugDefaults
import app.ui.components.InputError
import app.ui.components.InputStatus
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

internal class StartOdometerChangedHandler(
    private val context: Context,
    private val onTripChanged: (LogbookTrip) -> Unit,
    private val trip: LogbookTrip,
    private val startOdometer: MutableState<Double?>,
    private val endOdometer: MutableState<Double?>,
    private val isOdometerError: MutableState<Boolean?>,
    private val startOdometerValidationResult: MutableState<InputStatus?>,
    private val isStartOdometerSuccess: MutableState<InputStatus?>,
) : (String) -> Unit  {
    override fun invoke(value: String) {
        // Same normalisation as the end field: "1 000,5" becomes 1000.5, and unparsable text
        // becomes 0.0.
        val startOdometerValue = value.replace(",", ".").replace(" ", "").toDoubleOrNull() ?: 0.0
        startOdometer.value = startOdometerValue
        // An end reading not yet entered counts as 0.0 for validation.
        val endOdometerValue = endOdometer.value ?: 0.0

        val validationResult = OdometerValidator.validateOdometers(
            startOdometerValue,
            endOdometerValue,
            true, false, 0
        )

        when (validationResult) {
            OdometerValidationError.START_ODO_EMPTY -> {
                isOdometerError.value = true
                val errorMessage = context.resources.getString(StringResources.missing_information)
                // Unlike the other errors this one has no icon, only the message.
                startOdometerValidationResult.value = InputError(errorMessage, null)
            }

            OdometerValidationError.START_ODO_NOT_VALID -> {
                isOdometerError.value = true
                startOdometerValidationResult.value = InputError("", Drawables.ic_circle_cross)
            }

            OdometerValidationError.START_GREATER_THAN_END -> {
                isOdometerError.value = true
                val errorMessage = context.resources.getString(StringResources.value_cant_be_larger_end_odo)
                startOdometerValidationResult.value = InputError(errorMessage, Drawables.ic_circle_cross)
            }

            else -> {
                isOdometerError.value = false
                // Here the result is set to Valid directly, while the end handler copies it from
                // its success state; both end with the same value.
                startOdometerValidationResult.value = DebugDefaults.Valid
                isStartOdometerSuccess.value = DebugDefaults.Valid
                // If the construction-time trip has no start step, start stays null and the
                // reading is not kept.
                onTripChanged(trip.copy(start = trip.start?.copy(odometer = startOdometerValue)))
            }
        }
    }
}
