package reportissue

/** One-off events of the report-issue screen. */
sealed interface ReportIssueEvent

/** Images of [checklistItem] that failed to upload, by name. */
data class ReportIssueUpload(
    val checklistItem: String,
    val failedImages: List<String>,
    val hasUnlinkedImages: Boolean
) : ReportIssueEvent

/** An issue reported from the existing issues list. */
data object ExistingIssuesReported : ReportIssueEvent

/** An issue reported outside a checklist. */
data object StandaloneIssueReported : ReportIssueEvent

/** An issue reported from a checklist. */
data object ChecklistIssueReported : ReportIssueEvent
