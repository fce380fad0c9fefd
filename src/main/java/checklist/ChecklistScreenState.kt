package checklist

/** The checklist is being loaded. */
object ChecklistLoadingState

/** The checklist is being submitted. */
object ChecklistSubmittingState
