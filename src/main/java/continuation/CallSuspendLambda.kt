/*
 * Fetches vehicle issues through owner.first, which must be a VehicleIssuesApi or the cast fails.
 */
package continuation

import app.database.TaskHost
import vehicle.issues.api.VehicleIssuesApi

suspend fun callSuspend(owner: TaskHost, argument: String): Any? {
    return (owner.first as VehicleIssuesApi).fetchVehicleIssues(argument)
}
