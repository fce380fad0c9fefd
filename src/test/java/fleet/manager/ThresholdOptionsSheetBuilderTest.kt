package fleet.manager

import analytics.AnalyticsTracker
import android.content.Context
import app.resources.StringResources
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import evsettings.EvSettingsUiMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceProvider
import settings.mapping.UserSettingUseCase
import usersettings.UserSettingsSource

@RunWith(RobolectricTestRunner::class)
class ThresholdOptionsSheetBuilderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun builder(unit: DistanceUnit): ThresholdOptionsSheetBuilder {
        val settings = UserSettingUseCase(object : UserSettingsSource {
            override suspend fun fetchDriverSettings(): ResultType<Any?> = ResultType.Success(null)
            override suspend fun setDistanceUnit(distanceUnit: DistanceUnit): ResultType<Any?> = ResultType.Success(null)
            override suspend fun setPressureUnit(pressureUnit: PressureUnit): ResultType<Any?> = ResultType.Success(null)
            override fun getDistanceUnit() = unit
            override fun getEvThresholdType() = EvThresholdType.LEVEL
            override fun getEvThresholdValue(type: EvThresholdType) = 30
        })
        val analytics = object : AnalyticsTracker {
            override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) = Unit
            override fun setUserProperties(userProperties: Map<String, Any?>) = Unit
        }
        return ThresholdOptionsSheetBuilder(EvSettingsUiMapper(ResourceProvider(context), settings), settings, analytics)
    }

    @Test
    fun levelSheetStartsFromTheSavedThresholdInPercent() {
        val data = builder(DistanceUnit.KM).buildOptionsSheet().thresholdBottomSheetData
        assertEquals(context.getString(StringResources.low_battery_threshold), data.sliderTitle)
        assertEquals(context.getString(StringResources.d_percent, 30), data.sliderLabelValue)
        assertEquals(30, data.sliderPosition)
        assertEquals(10f to 50f, data.sliderRange)
        assertEquals(EvThresholdType.LEVEL, data.thresholdType)
    }

    @Test
    fun rangeSheetInKilometresUsesTheKilometreScale() {
        val builder = builder(DistanceUnit.KM)
        builder.tempValues.type = EvThresholdType.RANGE
        val data = builder.buildOptionsSheet().thresholdBottomSheetData
        assertEquals(context.getString(StringResources.low_range_threshold), data.sliderTitle)
        assertEquals("30 " + context.getString(StringResources.km), data.sliderLabelValue)
        assertEquals("80 " + context.getString(StringResources.km), data.maxLabel)
        assertEquals(20f to 80f, data.sliderRange)
    }
}
