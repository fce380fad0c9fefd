package app.messages.mapping

import app.data.MediaHandler
import app.resources.StringResources
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.fleet.AlveRio
import com.melbevan.weldevex.lib.model.fleet.AlveRioStatus
import com.melbevan.weldevex.lib.model.fleet.BatteryLevelStatus
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import com.melbevan.weldevex.lib.network.response.AlveRioStatusResponse
import com.melbevan.weldevex.lib.network.response.IssuesItem
import com.melbevan.weldevex.lib.network.response.VehicleHealth

/**
 * The fleet health response as the fleet model. Failed segment names are joined as "A, B" (empty
 * when none failed, the could-not-fetch text when none has a name); the EV fleet is the vehicles
 * whose fuel type is ELECTRIC.
 */
internal fun VehicleHealthItemMapper.map(response: AlveRioStatusResponse): AlveRio {
    val status = with(response.vehicleHealthStatus) {
        AlveRioStatus(actionNow, actionSoon, goodToGo, offTheRoad, overdue, total)
    }
    val failedSegments = response.failedSegments.filterNotNull()
    var failedSegment = failedSegments.mapNotNull { it.name }.joinToString(", ")
    if (failedSegments.isNotEmpty() && failedSegment.isBlank()) {
        failedSegment = resources.getString(StringResources.couldnt_fetch_data)
    }
    val fleet = response.vehicleHealthSummary.vehicles.map { toSummary(it) }
    val batteryLevelStatus = response.batteryLevelStatus?.let {
        BatteryLevelStatus(it.total, it.underThreshold, it.overThreshold, it.noConnectivity)
    }
    return AlveRio(
        alveRioStatus = status,
        failedSegment = failedSegment,
        fleet = fleet,
        batteryLevelStatus = batteryLevelStatus,
        eVFleet = fleet.filter { it.fuelType.equals("ELECTRIC", ignoreCase = true) }
    )
}

private fun toSummary(vehicle: VehicleHealth): VehicleHealthSummary =
    VehicleHealthSummary(
        vin = vehicle.vin,
        name = vehicle.name,
        manufacturer = vehicle.manufacturer.orEmpty(),
        model = vehicle.model,
        modelYear = vehicle.modelYear,
        healthCategory = MediaHandler.toHealthCategory(severity = vehicle.healthStatus),
        issues = vehicle.issues.map { toIssue(it) },
        vehicleImage = EmptyVehicleImage,
        batteryRemaining = vehicle.batteryRemaining?.let {
            VehicleRangeLevelInfo(it.level, it.levelUnit, it.rangeRemaining, it.rangeRemainingUnit)
        },
        uuid = vehicle.uuid,
        segmentId = vehicle.segmentId,
        fuelType = vehicle.fuelType.orEmpty(),
    )

// Sources and missing fields as in the vehicle issues mapping: an unknown source is
// USER_GENERATED, a missing service rule reference has empty name and id.
private fun toIssue(issue: IssuesItem): VehicleIssue =
    VehicleIssue(
        issueId = issue.issueId.toString(),
        severity = MediaHandler.toHealthCategory(severity = issue.severity),
        source = when (issue.source) {
            "DIAGNOSTICS" -> IssueSource.DIAGNOSTICS
            "TELEMATICS" -> IssueSource.TELEMATICS
            "SERVICE_RULE" -> IssueSource.SERVICE_RULE
            "PROGNOSTICS" -> IssueSource.PROGNOSTICS
            "RECALL" -> IssueSource.RECALL
            "DRIVER_REPORTED" -> IssueSource.DRIVER_REPORTED
            else -> IssueSource.USER_GENERATED
        },
        sourceId = issue.sourceId.orEmpty(),
        name = issue.name.orEmpty(),
        description = issue.description.orEmpty(),
        images = issue.images.orEmpty().filterIsInstance<String>(),
        serviceRuleReference = issue.serviceRuleReference?.let {
            ServiceRuleReference(name = it.name, id = it.id, isDefault = it.isDefault)
        } ?: ServiceRuleReference(name = "", id = "", isDefault = false),
        recommendedAction = issue.recommendedAction.orEmpty(),
        createdDate = issue.createdDate.orEmpty()
    )
