/*
 * Turns battery, charging, fuel and subscription inputs into a UiState carrying VehicleRangeData
 * for a range indicator. toUiState picks one of three layouts by fuel type: plug-in hybrid,
 * combustion or regular hybrid, or electric. Each layout is gated by a ConfigProvider flag, and
 * the result is null for FTE subscriptions or when no branch matches. The branches share private
 * helpers for battery icon buckets, level and range text, and comparison against the user's EV
 * threshold from UserSettingUseCase. toSubscriptionState separately returns a fixed Loading
 * placeholder.
 */
package app.vehicle2

import app.config4.ConfigProvider
import app.lights.VehicleRangeData
import app.providers.ResourceProvider
import app.resources.AppResources.Drawables
import app.resources.AppResources.StringResources
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.vehiclehealth.BatteryChargingStatus
import com.melbevan.weldevex.lib.model.vehiclehealth.FuelType
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import com.melbevan.weldevex.lib.model.vehiclehealth.batteryCharging.BatteryChargingStatusEnum
import settings.mapping.UserSettingUseCase

class VehicleRangeUiStateMapper(
    private val userSettingUseCase: UserSettingUseCase,
    private val configProvider: ConfigProvider,
    private val resourceProvider: ResourceProvider
) : VehicleStateMapper {

    override fun toUiState(
        batteryRange: VehicleRangeLevelInfo?,
        batteryChargingStatus: BatteryChargingStatus?,
        fuelRange: VehicleRangeLevelInfo?,
        fuelType: FuelType?,
        vehicleInfoType: SubscriptionType?
    ): UiState<*, ErrorState>? {
        // The order of the when matters. FTE is tested first, so it yields null even for a
        // supported fuel type. A fuel type whose flag is off falls through to else and also yields
        // null.
        return when {
            vehicleInfoType == SubscriptionType.FTE -> null
            // Plug-in hybrids show the battery and fuel together, with a divider and hybridLayout
            // set. No range text is shown, so isRangeError stays false.
            fuelType == FuelType.PLUGIN_HYBRID && configProvider.isFuelLevelEnabled -> {
                val batteryIcon = batteryIconForLevel(batteryRange?.level)
                // The charge icon appears only when the charging flag is on and the status is
                // IN_PROGRESS. A null status or null charging object shows no icon.
                val chargingStatus = if (configProvider.isChargingStatusEnabled &&
                    batteryChargingStatus?.status == BatteryChargingStatusEnum.IN_PROGRESS
                ) {
                    Drawables.ic_charging_status_all_levels
                } else {
                    null
                }
                // This is null when the level is null. Otherwise the level is followed directly by
                // the unit, for example 57 and "%" give "57%".
                val batteryLevel = batteryRange?.level.toRangeText(batteryRange?.levelUnit)
                // The threshold type and value are read fresh from user settings on each mapping,
                // so a settings change shows on the next call.
                val aboveThreshold = isAboveThreshold(
                    batteryRange,
                    userSettingUseCase.getEvThresholdType(),
                    userSettingUseCase.getEvThresholdValue(null)
                )
                val fuelIcon = Drawables.ic_fuel
                val fuelLevel = formatFuelLevelText(fuelRange?.levelUnit, fuelRange?.level)
                UiState.Content(VehicleRangeData(
                    range = null,
                    isRangeError = false,
                    batteryIconRes = batteryIcon,
                    chargeIcon = chargingStatus,
                    batteryLevel = batteryLevel,
                    fuelLevel = fuelLevel,
                    isRangeIndicatorOverThreshold = aboveThreshold,
                    fuelIconRes = fuelIcon,
                    divider = true,
                    hybridLayout = true
                ))
            }
            (fuelType == FuelType.GASOLINE || fuelType == FuelType.DIESEL || fuelType == FuelType.HYBRID) && configProvider.isFuelLevelEnabled -> {
                // Combustion and regular hybrid vehicles show only the fuel level. The battery
                // icon, charge icon and divider are off, and the threshold indicator is always
                // false.
                val fuelLevel = formatFuelLevelText(fuelRange?.levelUnit, fuelRange?.level)
                val fuelIcon = Drawables.ic_fuel
                UiState.Content(VehicleRangeData(
                    range = null,
                    isRangeError = false,
                    batteryIconRes = null,
                    chargeIcon = null,
                    fuelLevel = fuelLevel,
                    isRangeIndicatorOverThreshold = false,
                    fuelIconRes = fuelIcon,
                    divider = false
                ))
            }
            // The electric layout depends on the battery state-of-charge flag, not the fuel-level
            // flag used by the other two layouts.
            fuelType == FuelType.ELECTRIC && configProvider.isBatteryStateOfChargeEnabled -> {
                val evRange = getEvRangeText(batteryRange)
                // This is true whenever no remaining range is present, including when batteryRange
                // itself is null. In that case getEvRangeText supplies an error message instead of
                // a distance.
                val evRangeErrorState = batteryRange?.rangeRemaining == null
                val batteryIcon = batteryIconForLevel(batteryRange?.level)
                val chargingStatus = if (configProvider.isChargingStatusEnabled &&
                    batteryChargingStatus?.status == BatteryChargingStatusEnum.IN_PROGRESS
                ) {
                    Drawables.ic_charging_status_all_levels
                } else {
                    null
                }
                val batteryLevel = batteryRange?.level.toRangeText(batteryRange?.levelUnit)
                val aboveThreshold = isAboveThreshold(
                    batteryRange,
                    userSettingUseCase.getEvThresholdType(),
                    userSettingUseCase.getEvThresholdValue(null)
                )
                UiState.Content(VehicleRangeData(
                    range = evRange,
                    isRangeError = evRangeErrorState,
                    batteryIconRes = batteryIcon,
                    chargeIcon = chargingStatus,
                    batteryLevel = batteryLevel,
                    isRangeIndicatorOverThreshold = aboveThreshold,
                    divider = true
                ))
            }
            else -> null
        }
    }

    override fun toSubscriptionState(
        vehicleInfoType: SubscriptionType?
    ): UiState<*, ErrorState>? {
        // The placeholder depends only on the subscription type and one flag, not on fuel type.
        // Its "0 miles" text and over-threshold flag are fixed literals.
        return if (vehicleInfoType != SubscriptionType.FTE && configProvider.isBatteryStateOfChargeEnabled) {
            UiState.Loading(
                VehicleRangeData(
                    range = "0 miles",
                    isRangeError = false,
                    batteryIconRes = Drawables.ic_battery,
                    chargeIcon = null,
                    isRangeIndicatorOverThreshold = true,
                    fuelIconRes = Drawables.ic_fuel,
                    divider = false
                )
            )
        } else {
            null
        }
    }

    /**
     * Returns one of three things: a distance with a localized unit, could_not_fetch_range when
     * only the level is known, or could_not_fetch_data when nothing usable exists.
     */
    private fun getEvRangeText(batteryRangeData: VehicleRangeLevelInfo?): String {
        if (batteryRangeData == null) {
            return resourceProvider.getString(StringResources.could_not_fetch_data)
        }

        // toInt drops any fraction, so a remaining range of 123.9 becomes "123".
        val evRange = batteryRangeData.rangeRemaining?.toInt()
        if (evRange != null) {
            // The unit is matched case-insensitively, so "Miles" and "KM" both resolve. An
            // unrecognized unit leaves the number followed by a trailing space, for example "250
            // ".
            return "$evRange " + when (batteryRangeData.rangeRemainingUnit.lowercase()) {
                "miles" -> resourceProvider.getString(StringResources.miles)
                "km" -> resourceProvider.getString(StringResources.km)
                else -> ""
            }
        } else {
            return resourceProvider.getString(
                if (batteryRangeData.level == null)
                    StringResources.could_not_fetch_data
                else
                    StringResources.could_not_fetch_range
            )
        }
    }

    /**
     * The value and unit are joined with no space between them.
     */
    private fun Int?.toRangeText(rangeUnit: String?): String? {
        val rangeText = this?.let {
            "$it${rangeUnit}"
        }
        return rangeText
    }

    /**
     * Any missing piece falls back to no_fuel_data: a null unit, a null level, or a level outside
     * 0..100. For example, ("%", 45) gives "45%", while ("%", 120) gives no_fuel_data.
     */
    fun formatFuelLevelText(fuelRangeUnit: String?, fuelLevel: Int?): String {
        val fuelLevelText = fuelRangeUnit?.let { unit ->
            fuelLevel?.let {
                if (it in 0..100) {
                    "$it$unit"
                } else {
                    null
                }
            } ?: resourceProvider.getString(StringResources.no_fuel_data)
        }

        return fuelLevelText ?: resourceProvider.getString(StringResources.no_fuel_data)
    }

    companion object {
        /**
         * Levels round up to the next 20% bucket, so 35 shows ic_battery_40 and 0 has its own
         * icon. A null level gets the generic icon, and a negative level or one above 100 gets no
         * icon.
         */
        private fun batteryIconForLevel(level: Int?): Int? = when {
            level == 0 -> Drawables.ic_battery_0
            level in 1..20 -> Drawables.ic_battery_20
            level in 21..40 -> Drawables.ic_battery_40
            level in 41..60 -> Drawables.ic_battery_60
            level in 61..80 -> Drawables.ic_battery_80
            level in 81..100 -> Drawables.ic_battery_100
            level == null -> Drawables.ic_battery
            else -> null
        }

        // Missing data counts as above the threshold.
        private fun isAboveThreshold(
            vehicle: VehicleRangeLevelInfo?,
            thresholdType: EvThresholdType,
            thresholdValue: Int
        ): Boolean = if (vehicle == null) true else when (thresholdType) {
            // LEVEL compares the charge level; every other threshold type compares rangeRemaining.
            // The check is strictly greater-than, so a level of 20 against a threshold of 20
            // counts as not above.
            EvThresholdType.LEVEL -> vehicle.level?.let { it > thresholdValue } ?: true
            else -> vehicle.rangeRemaining?.let { it > thresholdValue } ?: true
        }
    }
}
