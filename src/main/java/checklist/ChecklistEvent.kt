package checklist

import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin

/** The one-off events the checklist screen shows or navigates on. */
sealed interface ChecklistEvent

/** The submission was refused: template, question, issue, answers or timezone were not accepted. */
object SubmissionFailedEvent : ChecklistEvent

/** Today's checklist was saved already. */
object AlreadySavedEvent : ChecklistEvent

/** The checklist has no translation for the user's language. */
object TranslationMissingEvent : ChecklistEvent

/** The driver is not assigned to this vehicle, or to any vehicle. */
object DriverNotAssignedEvent : ChecklistEvent

/** Any other failure. */
object GenericErrorEvent : ChecklistEvent

/** Opens the report issue screen for one question. */
data class ReportQuestionIssueEvent(
    val origin: ReportIssueOrigin,
    val reportId: Int,
    val questionId: Int
) : ChecklistEvent

/** Opens the report issue screen for an issue of a question. */
data class ReportIssueEvent(
    val origin: ReportIssueOrigin,
    val reportId: Int,
    val category: Int,
    val question: Int,
    val condition: Int
) : ChecklistEvent

/** Scrolls the checklist to the item at [position]. */
data class ScrollToQuestionEvent(val position: Int) : ChecklistEvent
