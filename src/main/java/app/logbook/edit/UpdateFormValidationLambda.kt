/*
 * Returns a new edit screen state carrying the save flag, an edited-trip flag and a fresh
 * FormValidationResult built from four validity flags.
 */
package app.logbook.edit

import app.logbook.edit2.FormValidationResult
import app.logbook.edit2.LogbookEditDetailsUiState
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import kotlin.jvm.internal.Ref

/**
 * isSaveEnabled is a shared reference, so its element is read when the lambda runs, not when it is
 * built.
 */
internal class UpdateFormValidationLambda(private val model: LogbookEditDetailsViewModel,
                                 private val isSaveEnabled: Ref.BooleanRef, private val startDateValid: Boolean, private val startTimeValid: Boolean,
                                 private val endDateValid: Boolean, private val endTimeValid: Boolean) : (LogbookEditDetailsUiState) -> LogbookEditDetailsUiState {

    override fun invoke(currentState: LogbookEditDetailsUiState) =
            with(renderedState) {
                // isEditedTrip is true if any flag is true: endTimeValid alone true gives true,
                // and all four false gives false.
                val updatedContent = content.copy(
                        isSaveEnabled = isSaveEnabled.element,
                        isEditedTrip = startDateValid || startTimeValid
                                || endDateValid || endTimeValid,
                        formValidationResult = FormValidationResult(startDateValid, startTimeValid, endDateValid, endTimeValid))

                LogbookEditDetailsUiState.of(updatedContent)
            }

    /**
     * Read again on each access from the view model's state, and throws if that state is another
     * type.
     */
    private val renderedState: LogbookEditDetailsUiState
        get() = model.state.value as LogbookEditDetailsUiState
}
