package inputvalues

import com.melbevan.weldevex.lib.model.logbook.TripUserInput

/** The value stored in [inputs] for the input [inputId], or "" when none is stored. */
fun findInputValue(inputId: String, inputs: List<TripUserInput>): String =
    inputs.firstOrNull { it.inputId == inputId }?.value ?: ""
