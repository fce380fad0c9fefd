@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productivity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import animationutil.Title
import evtalia.ui.EvtaLiaScreens
import vehicle.details.compose.CheckmarkLabel
import notification.settings.ui.SectionTitles
import app.logbook.ui.DaysLeftBanner

class ComposableDispatchLambda(val value: Int, val flags: Int, val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(c: Composer, changed: Int) {
        // The changed argument is ignored. Captured flags with the lowest bit set, which Compose
        // treats as forced recomposition, go to the callee. Kinds above 4 render DaysLeftBanner.
        when (kind) {
            0 -> CaretWithBadge(value, c, updateChangedFlags(flags or 1))
            1 -> Title(value, c, updateChangedFlags(flags or 1))
            2 -> EvtaLiaScreens.showSectionTitle(value, c, updateChangedFlags(flags or 1))
            3 -> CheckmarkLabel(value, c, updateChangedFlags(flags or 1))
            4 -> SectionTitles.SectionTitle(value, c, updateChangedFlags(flags or 1))
            else -> DaysLeftBanner(value, c, updateChangedFlags(flags or 1))
        }
    }
}
