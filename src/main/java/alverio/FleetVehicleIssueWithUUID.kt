package alverio

/**
 * Pairs an issue with a uuid; equality needs both the issue and uuid to match.
 */
data class FleetVehicleIssueWithUUID(
    val fleetVehicleHealthIssueEntity: FleetVehicleHealthIssueEntity,
    val uuid: String
)
