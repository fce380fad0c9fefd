/*
 * Serves a vehicle's issue reminders cache-first. getIssueReminders returns the locally stored
 * reminders for the VIN and issue name when there are any. Otherwise fetchIssueReminders calls the
 * remote API, maps the response and, on success, writes the reminders back grouped by issue before
 * returning.
 */
package app.alverio

import app.database.TaskHost as VehicleHealthDataSource
import app.notify.TimeProvider as IssueRemindersMapper
import healthapi.VehicleHealthApi
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import com.melbevan.weldevex.lib.model.map
import network.result.safeApiCall

class FleetIssueRemindersRepository(
    private val alveRioStatusService: VehicleHealthApi,
    private val fleetIssueRemindersMapper: IssueRemindersMapper,
    private val fleetVehicleHealthDaoDataSource: VehicleHealthDataSource
) : FleetIssueRemindersSource {

/**
 * An empty local list counts as a cache miss, so an issue with no stored reminders goes to the
 * network on every call.
 */
override suspend fun getIssueReminders(vin: String, issueName: String): ResultType<List<IssueReminderDetails>> {
    // First, try local cache
    fleetVehicleHealthDaoDataSource.getIssuesForSegment(vin, issueName).let { localIssues ->
        if (localIssues.isNotEmpty()) {
            return ResultType.Success(localIssues) // Return early if local data exists
        }
    }

    // If local cache is empty, perform remote fetch
    return fetchIssueReminders(vin, issueName)
}

    suspend fun fetchIssueReminders(vin: String, issueName: String): ResultType<List<IssueReminderDetails>> {
            // Only a Success result is stored. The stored write finishes before the same result
            // object is returned.
            return safeApiCall { alveRioStatusService.fetchIssueReminders(vin, issueName) }
                .map { fleetIssueRemindersMapper.map(it) }
                .also { issueReminders ->
                    if (issueReminders is ResultType.Success) storeIssueRemindersByIssue(issueReminders.data)
                }
    }

    suspend fun storeIssueRemindersByIssue(issueReminders: List<IssueReminderDetails>) {
        // Group issue reminders by their respective issue
        val groupedIssues = issueReminders.groupBy { it.issue }

        // Insert issue reminders by issue
        for ((_, issueReminders) in groupedIssues) {
            // groupBy never makes an empty group, so first() always exists. For example, reminders
            // for issues A, A, B give two update calls.
            fleetVehicleHealthDaoDataSource.updateIssueReminderByIssue(issueReminders.first().issue, issueReminders)
        }
    }
}
