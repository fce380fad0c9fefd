/*
 * Calls one of several composables that take a single text argument, with the integer name
 * choosing which, each time the instance is invoked during composition.
 */
package app.driver.ui

import androidx.compose.runtime.Composable
import app.ui.components.TitleText
import app.ui.components.SubtitleText
import app.ui.components.CaptionText
import app.driver.ui.CaptionText as TripDetailText
import app.ui.components.PlainText
import app.ui.cards.SelectionField
import evtalia.ui.TriggeredBy
import charging.ui.EnergyValueText

/**
 * Renders one of several composables that take a single text argument; [name] selects which.
 */
class ComposableDelegate(
    val text: String,
    val name: Int,
) {
    @Composable
    operator fun invoke() {
        when (name) {
            // Case 0 uses this package's CaptionText under another name, while case 3 uses the
            // shared components one; values outside 0 to 6 fall to EnergyValueText.
            0 -> TripDetailText(text)
            1 -> TitleText(text)
            2 -> SubtitleText(text)
            3 -> CaptionText(text)
            4 -> PlainText(text)
            5 -> SelectionField(text)
            6 -> TriggeredBy(text)
            else -> EnergyValueText(text)
        }
    }
}
