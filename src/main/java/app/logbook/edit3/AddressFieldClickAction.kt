/*
 * A click callback that reports the trip's start field to onFieldClicked, but only while
 * addressState holds no step or a step without an address.
 */
package app.logbook.edit3

import androidx.compose.runtime.MutableState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.navigation.LastClickedField

internal class AddressFieldClickAction(
    private val onFieldClicked: (tripId: String, lastClickedField: LastClickedField) -> Unit,
    private val trip: LogbookTrip,
    private val addressState: MutableState<LogbookTrip.Step?>
) : () -> Unit {
    override fun invoke() {
        // A null or empty address triggers the report. A filled one makes the click do nothing.
        if (addressState.value?.address.isNullOrEmpty()) onFieldClicked(trip.id, LastClickedField.START)
    }
}
