/*
 * Handles each edit of the end odometer text field. It parses the text, stores the number in the
 * end state, validates it against the current start reading and publishes either an error or a
 * valid status. Only a reading that passes validation is written into the trip and handed to
 * onTripChanged.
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

internal class EndOdometerChangedHandler(
    private val context: Context,
    private val onTripChanged: (LogbookTrip) -> Unit,
    private val trip: LogbookTrip,
    private val startOdometer: MutableState<Double?>,
    private val endOdometer: MutableState<Double?>,
    private val isOdometerError: MutableState<Boolean?>,
    private val endOdometerValidationResult: MutableState<InputStatus?>,
    private val isEndOdometerSuccess: MutableState<InputStatus?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // A start reading not yet entered counts as 0.0 for the comparison.
        val startOdometerValue = startOdometer.value ?: 0.0
        // Commas become dots and spaces are dropped, so "12 345,6" parses as 12345.6; text that
        // still fails to parse becomes 0.0 rather than null.
        val endOdometerValue = value.replace(",", ".").replace(" ", "").toDoubleOrNull() ?: 0.0
        // Stored before validation, so the state keeps even a reading that is then rejected.
        endOdometer.value = endOdometerValue

        val validationResult = OdometerValidator.validateOdometers(
            startOdometerValue,
            endOdometerValue,
            false, true, 0
        )

        when (validationResult) {
            // This error carries no icon, only the message, unlike the two below.
            OdometerValidationError.END_ODO_EMPTY -> {
                isOdometerError.value = true
                val errorMessage = context.resources.getString(StringResources.missing_information)
                endOdometerValidationResult.value = InputError(errorMessage, null)
            }

            OdometerValidationError.END_ODO_NOT_VALID -> {
                isOdometerError.value = true
                endOdometerValidationResult.value = InputError("", Drawables.ic_circle_cross)
            }

            OdometerValidationError.END_LESS_THAN_START -> {
                isOdometerError.value = true
                val errorMessage = context.resources.getString(StringResources.value_cant_be_smaller_start_odo)
                endOdometerValidationResult.value = InputError(errorMessage, Drawables.ic_circle_cross)
            }

            else -> {
                isOdometerError.value = false
                isEndOdometerSuccess.value = DebugDefaults.Valid
                endOdometerValidationResult.value = isEndOdometerSuccess.value
                // Copies from the trip given at construction; if that trip has no end step, end
                // stays null and the reading is not kept in the trip.
                onTripChanged(trip.copy(end = trip.end?.copy(odometer = endOdometerValue)))
            }
        }
    }
}
