package app.alverio

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails

/**
 * Source of the issue reminders of one vehicle, by vin and issue name.
 */
interface FleetIssueRemindersSource {
    suspend fun getIssueReminders(vin: String, issueName: String): ResultType<List<IssueReminderDetails>>
}
