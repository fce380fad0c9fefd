package app.alverio

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails

/**
 * Source of the issue reminders of one vehicle, by vin and issue type.
 */
interface FleetIssueRemindersSource {
    suspend fun getIssueReminders(vin: String, issueType: String): ResultType<List<IssueReminderDetails>>
}
