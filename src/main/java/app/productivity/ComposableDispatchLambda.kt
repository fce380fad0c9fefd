/*
 * Composable object that shows one of several labels or banners, chosen by kind. Every choice is
 * given the same integer value.
 */
package app.productivity

import androidx.compose.runtime.Composable
import animationutil.Title
import evtalia.ui.EvtaLiaScreens
import vehicle.details.compose.CheckmarkLabel
import notification.settings.ui.SectionTitles
import app.logbook.ui.DaysLeftBanner

class ComposableDispatchLambda(val value: Int, val flags: Int, val kind: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Kinds above 4 render DaysLeftBanner.
        when (kind) {
            // Kind 0 shows the same caret with badge that a not-completed checklist tile uses.
            0 -> CaretWithBadge(value)
            1 -> Title(value)
            2 -> EvtaLiaScreens.showSectionTitle(value)
            3 -> CheckmarkLabel(value)
            4 -> SectionTitles.SectionTitle(value)
            else -> DaysLeftBanner(value)
        }
    }
}
