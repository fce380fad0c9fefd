/*
 * Fetches driver, health and image data for a VIN through vehicleDetailsDataStore, wraps each
 * fetch in ApiResponseHandler.safeApiCall and turns the response into app model types with map.
 * Most of the work is in getVehicleHealth, which first records the vehicle's fuel type as an
 * analytics user property. It then converts each raw metric, mostly by case-insensitive string
 * matching, into enums and value objects and assembles them into one VehicleHealth. The three
 * methods share no state beyond the constructor-injected collaborators and can be called in any
 * order.
 */
package app.vehicle.health

import app.checklist.flow.DriverDataAdapter
import app.messages.mapping.VehicleHealthItemMapper
import app.remote.RemoteCommandAnalytics2
import app.resources.R
import app.telemetry.bridge.Logger2
import app.vehicle3.VehicleDetailsMapper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRelIndicator
import com.melbevan.weldevex.lib.model.vehiclehealth.BatteryChargingStatus
import com.melbevan.weldevex.lib.model.vehiclehealth.FuelType
import com.melbevan.weldevex.lib.model.vehiclehealth.Indicators
import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import com.melbevan.weldevex.lib.model.vehiclehealth.Metrics
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator
import com.melbevan.weldevex.lib.model.vehiclehealth.TyrePosition
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import com.melbevan.weldevex.lib.model.vehiclehealth.batteryCharging.BatteryChargingStatusEnum
import network.result.ApiResponseHandler
import kotlin.math.roundToInt

class VehicleInfoRepository(
    private val vehicleMapper: VehicleDetailsMapper,
    private val driverInfoMapper: VehicleHealthItemMapper,
    private val vehicleHealthMapper: DriverDataAdapter,
    private val vehicleDetailsDataStore: Logger2,
    private val fuelTypeUseCase: RemoteCommandAnalytics2
) : VehicleDetailsRepository {

    /**
     * Resolves to a name and id pair in which neither element is null: a missing name becomes the
     * localized no_driver_assigned string and a missing id becomes an empty string.
     */
    override suspend fun getDriverInfo(
        vin: String
    ): ResultType<Pair<String,String>> {
        return ApiResponseHandler.safeApiCall {
            vehicleDetailsDataStore.fetchDriverInfo(vin)
        }.map { driverInfo ->
            Pair(
                driverInfo.driverName
                    ?: driverInfoMapper.resources.getString(R.string.no_driver_assigned),
                driverInfo.driverId ?: ""
            )
        }
    }

    override suspend fun getVehicleHealth(
        vin: String
    ): ResultType<VehicleHealth> {
        return ApiResponseHandler.safeApiCall {
            vehicleDetailsDataStore.fetchVehicleHealth(vin)
        }.map { vehicleHealth ->
            val fuelTypeStr = vehicleHealth.vehicleInfoResponse?.fuelType
                .takeIf { !it.isNullOrBlank() }
                ?.uppercase() ?: "UNKNOWN"
            // The property is set before the null check below, so a response without vehicle info
            // still reports a fuel type; a null or blank fuelType is sent as UNKNOWN, and for
            // example "pluginHybrid" is sent as PLUGINHYBRID.
            fuelTypeUseCase.analytics.setUserProperties(
                mapOf("currentVehicleFuelType" to fuelTypeStr)
            )
            val vehicleInfoResponse = vehicleHealth.vehicleInfoResponse
            if (vehicleInfoResponse == null) {
                // A response without vehicle info still succeeds, with a VehicleHealth holding
                // null.
                VehicleHealth(null)
            } else {
                val metrics = vehicleInfoResponse.metrics
                // Tyre pressures are only reported when every tyre has both a value and a status
                val tyrePressures = if (metrics.tirePressure.all { tire ->
                        tire.value != null && tire.indicators.tirePressureStatus != null
                    }) {
                    // The all check above keeps the !! below from throwing; an empty tire list
                    // also passes all and yields an empty list, not null.
                    metrics.tirePressure.map { tire ->
                        val value = tire.value!!
                        val vehicleWheel = tire.vehicleWheel
                        // Wheel names match ignoring case, and any name not listed here, including
                        // an unexpected value, falls back to FRONT_LEFT.
                        val position = when {
                            vehicleWheel.equals("FRONT_RIGHT", ignoreCase = true) -> TyrePosition.FRONT_RIGHT
                            vehicleWheel.equals("REAR_INNER_LEFT", ignoreCase = true) -> TyrePosition.REAR_INNER_LEFT
                            vehicleWheel.equals("REAR_INNER_RIGHT", ignoreCase = true) -> TyrePosition.REAR_INNER_RIGHT
                            vehicleWheel.equals("REAR_OUTER_LEFT", ignoreCase = true) -> TyrePosition.REAR_OUTER_LEFT
                            vehicleWheel.equals("REAR_OUTER_RIGHT", ignoreCase = true) -> TyrePosition.REAR_OUTER_RIGHT
                            else -> TyrePosition.FRONT_LEFT
                        }
                        // The last argument is true only when the status reads "on" in any case,
                        // for example "ON"; any other status gives false.
                        PelsaVo(
                            value,
                            tire.tirePressureUnits,
                            position,
                            tire.indicators.tirePressureStatus.equals("on", ignoreCase = true)
                        )
                    }
                } else {
                    null
                }

                val mimeDexRemainingAlert = metrics.mimeDexRemaining.indicators?.mimeDexRemainingAlert
                // The alert text picks the indicator: "No" gives LOW, "Soon" MEDIUM, "Now" HIGH,
                // and null or any other text UNAVAILABLE; the value is rounded to the nearest Int,
                // so 12.6 becomes 13.
                val mimeDex = MimeDex(
                    metrics.mimeDexRemaining.enabled,
                    metrics.mimeDexRemaining.value?.roundToInt(),
                    when {
                        mimeDexRemainingAlert.equals("No", ignoreCase = true) -> MimeDexIndicator.LOW
                        mimeDexRemainingAlert.equals("Soon", ignoreCase = true) -> MimeDexIndicator.MEDIUM
                        mimeDexRemainingAlert.equals("Now", ignoreCase = true) -> MimeDexIndicator.HIGH
                        else -> MimeDexIndicator.UNAVAILABLE
                    },
                    metrics.mimeDexRemaining.alertNow,
                    metrics.mimeDexRemaining.alertSoon
                )

                val responseFuelType = vehicleInfoResponse.fuelType
                // Matching ignores case, and "GAS" maps to GASOLINE; null, blank or unrecognized
                // values all become FuelType.UNKNOWN.
                val vehicleFuelType = when {
                    responseFuelType.equals("DIESEL", ignoreCase = true) -> FuelType.DIESEL
                    responseFuelType.equals("GAS", ignoreCase = true) -> FuelType.GASOLINE
                    responseFuelType.equals("ELECTRIC", ignoreCase = true) -> FuelType.ELECTRIC
                    responseFuelType.equals("PLUGINHYBRID", ignoreCase = true) -> FuelType.PLUGIN_HYBRID
                    responseFuelType.equals("HYBRID", ignoreCase = true) -> FuelType.HYBRID
                    else -> FuelType.UNKNOWN
                }

                // Location is null when the response has none; latitude, longitude and the ISO
                // timestamp are copied unchanged.
                val location = vehicleInfoResponse.location?.let { locationResponse ->
                    Location(
                        locationResponse.latitude,
                        locationResponse.longitude,
                        locationResponse.lastUpdateISO
                    )
                }

                // Null when dieselExhaustFluid is absent; otherwise the level is rounded to the
                // nearest Int in the same way as the MimeDex value.
                val jalreRel = metrics.dieselExhaustFluid?.let { fluid ->
                    val enabled = fluid.enabled
                    val level = fluid.level?.roundToInt()
                    val levelUnit = fluid.levelUnit
                    val rangeRemaining = fluid.rangeRemaining
                    val rangeRemainingUnit = fluid.rangeRemainingUnit
                    // This match is case-sensitive, unlike the others, so "low" gives UNAVAILABLE;
                    // a null status leaves the indicator null while JalreRel is still built.
                    val indicator = when (fluid.indicators.status) {
                        null -> null
                        "EMPTY" -> JalreRelIndicator.EMPTY
                        "LOW" -> JalreRelIndicator.LOW
                        "OK" -> JalreRelIndicator.OK
                        "CONTAMINATED" -> JalreRelIndicator.CONTAMINATED
                        else -> JalreRelIndicator.UNAVAILABLE
                    }
                    JalreRel(enabled, level, levelUnit, rangeRemaining, rangeRemainingUnit, Indicators(indicator))
                }

                val batteryRemaining = metrics.batteryRemaining
                // A missing battery metric stays null for HYBRID and every other fuel type; only
                // ELECTRIC and PLUGIN_HYBRID get the placeholder with null numbers and empty unit
                // strings.
                val batteryRangeInfo = if (batteryRemaining == null) {
                    // Electric vehicles always get a battery entry, even without data
                    if (vehicleFuelType != FuelType.ELECTRIC && vehicleFuelType != FuelType.PLUGIN_HYBRID) {
                        null
                    } else {
                        VehicleRangeLevelInfo(null, "", null, "")
                    }
                } else {
                    VehicleRangeLevelInfo(
                        batteryRemaining.level,
                        batteryRemaining.levelUnit,
                        batteryRemaining.rangeRemaining,
                        batteryRemaining.rangeRemainingUnit
                    )
                }

                // The status is matched to a BatteryChargingStatusEnum entry by name, ignoring
                // case; an unknown or null status gives a null enum, but the charging status is
                // still built with the current output and time to full charge.
                val chargingStatus = metrics.batteryChargeStatus?.let { chargeStatus ->
                    val statusEnum = chargeStatus.status?.let { status ->
                        BatteryChargingStatusEnum.entries.firstOrNull { entry ->
                            entry.name.equals(status, ignoreCase = true)
                        }
                    }
                    BatteryChargingStatus(
                        statusEnum,
                        chargeStatus.currentOutput,
                        chargeStatus.timeToFullChargeMins
                    )
                }

                val fuelRangeInfo = metrics.fuelRemaining?.let { fuelRemaining ->
                    VehicleRangeLevelInfo(
                        fuelRemaining.level,
                        fuelRemaining.levelUnit,
                        fuelRemaining.rangeRemaining,
                        fuelRemaining.rangeRemainingUnit
                    )
                }

                // vehicleInfoResponse.metrics is the same object as metrics above, so the odometer
                // reading comes from the same metrics block as the other values.
                VehicleHealth(
                    VehicleInfo(
                        vehicleInfoResponse.vin,
                        vehicleInfoResponse.vehicleId,
                        vehicleInfoResponse.vehicleName,
                        vehicleFuelType,
                        Metrics(
                            tyrePressures,
                            mimeDex,
                            jalreRel,
                            batteryRangeInfo,
                            chargingStatus,
                            fuelRangeInfo,
                            vehicleInfoResponse.metrics.odometerReading
                        ),
                        location,
                        vehicleInfoResponse.segmentId
                    )
                )
            }
        }
    }

    /**
     * Copies the response's url, access token and application id into a VehicleImage without
     * changing them.
     */
    override suspend fun getVehicleImage(vin: String): ResultType<VehicleImage> {
        return ApiResponseHandler.safeApiCall {
            vehicleDetailsDataStore.fetchVehicleImage(vin)
        }.map { response ->
            VehicleImage(response.url, response.accessToken, response.applicationId)
        }
    }
}
