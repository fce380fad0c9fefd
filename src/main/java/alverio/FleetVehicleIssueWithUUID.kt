/*
 * Attaches a UUID to a health issue, whose entity has no UUID field.
 */
package alverio

data class FleetVehicleIssueWithUUID(
    val issue: FleetVehicleHealthIssueEntity,
    val uuid: String
)
