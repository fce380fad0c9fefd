/*
 * Stores a Boolean and three untyped arguments and, when invoked as a composable, casts them for
 * one of five composables chosen by `kind`. The Boolean `second` reaches every target but at
 * different positions: second for ReminderSection, last for CustomSpacer and MapMarkerContent, and
 * first for IssueReminders and ExportSection. A creator must store values of the types cast for
 * its kind, or composition throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.map.model.v2.FordMapMarker
import app.classification.ClassificationType
import app.logbook.LogbookActionDispatcher
import app.driver.ui.CustomSpacer
import app.logbook.LogbookStateUpdater
import app.logbook.ui.ExportSection
import app.map3.MapStateHolder
import fleet.issues.ui.IssueReminders
import evtalia.ui.MapMarkerContent

// `kind` selects the composable the stored arguments are forwarded to.
class ReminderComposableAdapter(
    private val kind: Int,
    private val first: Any?,
    private val second: Boolean,
    private val third: Any?,
    private val fourth: Any?
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // The list cast is unchecked, so a list with other element types fails only when an
            // element is read.
            0 -> ReminderSection(
                first as String,
                second,
                third as List<ReminderData>,
                fourth as (Int) -> Unit
            )

            // All three object arguments must be Strings for this kind.
            1 -> CustomSpacer(
                first as String,
                third as String,
                fourth as String,
                second
            )

            // `first` carries the reminders state, and `fourth` is a MutableState<Boolean> passed
            // through unchanged.
            2 -> IssueReminders(
                second,
                first as FleetManagerIssueRemindersUiState,
                third as VehicleIssue,
                fourth as MutableState<Boolean>
            )

            // The Modifier here must be non-null, unlike the nullable one in
            // ComposableRecomposeAdapter's kind 0.
            3 -> MapMarkerContent(
                first as Modifier,
                third as FordMapMarker,
                fourth as MapStateHolder,
                second
            )

            else -> ExportSection(
                second,
                first as LogbookStateUpdater,
                third as ClassificationType,
                fourth as LogbookActionDispatcher
            )
        }
    }
}
