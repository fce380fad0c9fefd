/*
 * Holds the user-setting, config and resource collaborators, and offers a stateless helper that
 * counts how many of three battery status tallies are non-zero.
 */
package battery

import app.config4.ConfigProvider
import app.provider.ResourceProvider
import com.melbevan.weldevex.lib.model.fleet.BatteryLevelStatus
import settings.mapping.UserSettingUseCase

class BatteryStatusCounter(
    internal val userSettingUseCase: UserSettingUseCase,
    internal val configProvider: ConfigProvider,
    internal val resourceProvider: ResourceProvider,
) {

    companion object {
        /**
         * Count how many battery status categories have at least 1 thing in them.
         */
        fun countActiveThresholds(batteryLevelStatus: BatteryLevelStatus): Int {
            // Only strictly positive counts pass the filter, so zero or negative tallies are
            // ignored; e.g. under=3, over=0, noConnectivity=1 gives 2, and the result always lies
            // in 0..3.
            return listOf(
                batteryLevelStatus.underThresholdCount,
                batteryLevelStatus.overThresholdCount,
                batteryLevelStatus.noConnectivityCount,
            ).filter { it > 0 }.size
        }
    }
}
