/*
 * Picks one of two row layouts for four strings by kind: 0 gives a label pair row, and any other
 * value gives a date-time label.
 */
package app.logbook.edit3

import androidx.compose.runtime.Composable

@Composable
internal fun InfoRowContent(kind: Int, p0: String, p1: String, p2: String, p3: String) = when (kind) {
    0 -> labelPairRow(
        firstValue = p0,
        firstLabel = p1,
        secondValue = p2,
        secondLabel = p3
    )
    else -> dateTimeLabel(
        topLabel = p0,
        bottomLabel = p1,
        startingTime = p2,
        endingTime = p3
    )
}
