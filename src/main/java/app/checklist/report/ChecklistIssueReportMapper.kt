/*
 * Turns each checklist state report issue into a checklist issue, one for one and in the same
 * order, by passing it to the converter's toIssue with null as the first argument.
 */
package app.checklist.report

import app.notify.NotificationHelper
import checklist2.ReportIssueConverter
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue

class ChecklistIssueReportMapper(
    private val checklistStateReportIssueMapper: ReportIssueConverter,
    private val uuidProvider: NotificationHelper,
) {

    fun mapIssues(checklistStateReportIssues: List<ChecklistStateReportIssue>): List<ChecklistIssue> {
        return checklistStateReportIssues.map { checklistStateReportIssueMapper.toIssue(null, it) }
    }
}
