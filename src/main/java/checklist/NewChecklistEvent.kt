package checklist

import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin

/** The one-off events of the inspection screen. */
sealed class NewChecklistEvent

/** The inspection had already been saved. */
object ChecklistAlreadySavedEvent : NewChecklistEvent()

/** The inspection's translation was not found. */
object TranslationNotFoundEvent : NewChecklistEvent()

/** The driver is not assigned to this vehicle, or to any. */
object DriverUnassignedEvent : NewChecklistEvent()

/** An error the screen has no own handling for. */
object UnexpectedErrorEvent : NewChecklistEvent()

/** A defect is to be reported for the answer to [question] in [category]. */
data class ReportDefectEvent(
    val origin: ReportIssueOrigin,
    val reportId: Int,
    val category: Int,
    val question: Int,
    val condition: Int
) : NewChecklistEvent()
