package evmetec

import com.melbevan.weldevex.lib.model.checklist.Checklist
import issuesummary.IssueSummary

/** A one-off event of the existing-issues screen. */
abstract class EvmeTecEvent

/** The user picked [issueSummary]. */
class OpenIssueEvent(val issueSummary: IssueSummary) : EvmeTecEvent()

/** The user opens the loaded [checklist], null while none has loaded. */
class OpenChecklistEvent(val checklist: Checklist?) : EvmeTecEvent()

/** The checklist or issue was rejected. */
object ChecklistErrorEvent : EvmeTecEvent()

/** The driver is not assigned to the vehicle. */
object DriverNotAssignedEvent : EvmeTecEvent()

/** Any other error. */
object GenericErrorEvent : EvmeTecEvent()
