/*
 * Holds one vehicle health issue as read-only values, with severity, source and service rule typed
 * by the fleet model.
 */
package alverio

import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory

/**
 * Generated equality covers all twelve properties, including both untyped lists.
 */
data class FleetVehicleHealthIssueEntity(
    val vin: String,
    val name: String,
    val issueId: String,
    val sourceId: String,
    val description: String,
    val createdDate: String,
    val severity: VehicleHealthCategory,
    val issueSource: IssueSource,
    val recommendedAction: String,
    val imageIds: List<Any?>,
    val serviceRuleReference: ServiceRuleReference,
    val issueReminderDetails: List<Any?>
)
