/*
 * Binds a handler and a trip into a () -> Unit that passes trip.id to the handler when invoked;
 * kind 0, 1 and any other value act the same.
 */
package app.logbook.ui

import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

internal class TripIdCallback(
    private val onClick: (String) -> Unit,
    private val trip: LogbookTrip,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val id = trip.id
                onClick(id)
            }
            1 -> {
                val id = trip.id
                onClick(id)
            }
            else -> {
                val id = trip.id
                onClick(id)
            }
        }
    }
}
