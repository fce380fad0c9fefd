/*
 * Builds the data for the EV threshold options bottom sheet from a working copy of the user's
 * threshold choice. The copy in tempValues is seeded once from user settings at construction and
 * is only read here, so each buildOptionsSheet call reflects whatever was last stored in it.
 * Labels and slider bounds depend on the threshold type and, for range, on the distance unit read
 * through the mapper.
 */
package fleet.manager

import analytics3.AnalyticsTracker
import app.preview.ThresholdData
import app.providers.ResourceProvider
import app.resources.StringResources
import com.melbevan.weldevex.feature.fleet.manager.model.BottomSheetData
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import evsettings.EvSettingsUiMapper
import settings.mapping.UserSettingUseCase

class ThresholdOptionsSheetBuilder(
    val mapper: EvSettingsUiMapper,
    val userSettings: UserSettingUseCase,
    val fordAnalytics: AnalyticsTracker,
) : ThresholdSheetProvider {
    // Threshold selection currently shown in the options sheet
    var tempValues: TempValues

    init {
        // Seeded from saved settings, so the sheet opens on the current type and value before any
        // edit.
        tempValues = TempValues(userSettings.evThresholdType, userSettings.getEvThresholdValue(evThresholdType = null))
    }

    fun buildOptionsSheet(): BottomSheetData.EvThresholdOptionsBottomSheet {
        val mappingData = tempValues
        // Both casts throw if the mapper holds other implementations.
        val resourceProvider = mapper.resourceProvider as ResourceProvider
        val userSettingUseCase = mapper.userSettings as UserSettingUseCase

        val mainString =
            if (mappingData.type == EvThresholdType.LEVEL) {
                resourceProvider.getString(StringResources.low_battery_threshold)
            } else {
                resourceProvider.getString(StringResources.low_range_threshold)
            }

        // For example, LEVEL at 25 formats d_percent with 25, and RANGE at 30 in miles gives 30
        // followed by the miles string.
        val valueLabel =
            when {
                mappingData.type == EvThresholdType.LEVEL -> {
                    resourceProvider.getString(StringResources.d_percent, mappingData.sliderPosition)
                }
                userSettingUseCase.distanceUnit == DistanceUnit.MILES -> {
                    "${mappingData.sliderPosition} ${resourceProvider.getString(StringResources.miles)}"
                }
                else -> {
                    "${mappingData.sliderPosition} ${resourceProvider.getString(StringResources.km)}"
                }
            }

        val sliderValue = mappingData.sliderPosition
        // Bounds are 10 to 50 for LEVEL and for miles, and 20 to 80 for km; these labels and the
        // float range below must stay in step.
        val rangeMin =
            if (mappingData.type == EvThresholdType.LEVEL) {
                resourceProvider.getString(StringResources.d_percent, 10)
            } else if (userSettingUseCase.distanceUnit == DistanceUnit.MILES) {
                "10 ${resourceProvider.getString(StringResources.miles)}"
            } else {
                "20 ${resourceProvider.getString(StringResources.km)}"
            }
        val rangeMax =
            if (mappingData.type == EvThresholdType.LEVEL) {
                resourceProvider.getString(StringResources.d_percent, 50)
            } else if (userSettingUseCase.distanceUnit == DistanceUnit.MILES) {
                "50 ${resourceProvider.getString(StringResources.miles)}"
            } else {
                "80 ${resourceProvider.getString(StringResources.km)}"
            }

        // Any non-miles unit with RANGE falls into the km range, matching the km labels above.
        val range =
            when {
                mappingData.type == EvThresholdType.LEVEL
                        || userSettingUseCase.distanceUnit == DistanceUnit.MILES -> {
                    10f to 50f
                }
                else -> {
                    20f to 80f
                }
            }

        return BottomSheetData.EvThresholdOptionsBottomSheet(
            thresholdBottomSheetData = ThresholdData(
                sliderTitle = mainString,
                sliderLabelValue = valueLabel,
                sliderPosition = sliderValue,
                minLabel = rangeMin,
                maxLabel = rangeMax,
                sliderRange = range,
                thresholdType = mappingData.type,
            ),
        )
    }
}
