/*
 * Stores every argument of a trip card so the card can be run again later through the (Composer?,
 * Int) form of a composable function. invoke wraps a TripCard call over the stored values and
 * passes it the caller's composer together with a changed mask built from changedFlags. The
 * file-level suppression lets this code call Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.driver.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TripCardLambda(
    val modifier: Modifier,
    val date: String,
    val time: String,
    val duration: String,
    val originName: String,
    val originAddress: String,
    val destinationName: String,
    val destinationAddress: String,
    val trips: List<Int>,
    val isRemote: Boolean,
    val isSelected: Boolean,
    val onViewTrip: () -> Unit,
    val onTripClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // The first mask gets its lowest bit set before updateChangedFlags, so the card is not
        // skipped on restart; every argument, defaulted ones included, is passed as captured.
        val body: @Composable () -> Unit = {
            TripCard(
                modifier,
                date,
                time,
                duration,
                originName,
                originAddress,
                destinationName,
                destinationAddress,
                trips,
                isRemote,
                isSelected,
                onViewTrip,
                onTripClick,
            )
        }
        // For example, a stored changedFlags of 6 (binary 110) is passed on as 7 (binary 111).
        @Suppress("UNCHECKED_CAST")
        (body as (Composer?, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
