package util

import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator

/**
 * Values that the screens send with their analytics events.
 */
object AnalyticsUtil {
    /**
     * The oil gauge level reported for indicator; its name is the value sent.
     */
    fun mapOilGaugeIndicatorToAnalytics(indicator: MimeDexIndicator): MimeDexIndicator = indicator
}
