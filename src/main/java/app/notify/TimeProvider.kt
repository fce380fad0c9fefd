package app.notify

import app.alverio.toIssueReminderDetails
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import com.melbevan.weldevex.lib.network.response.VehiclesIssueRemindersResponse

/**
 * A stateless collaborator handed to mappers and stores; kind tells which job the instance was
 * built for.
 */
class TimeProvider(val kind: Int) {
    /** The issue reminders mapper (kind 29): the response's reminders as the app keeps them. */
    fun map(response: VehiclesIssueRemindersResponse): List<IssueReminderDetails> = response.issueReminders.map { it.toIssueReminderDetails() }
}
