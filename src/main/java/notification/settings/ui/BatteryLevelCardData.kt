package notification.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The fixed items of the notification settings list: the page header and the four section titles
 * (SettingsSectionLambda kinds 0 to 3).
 */
internal object BatteryLevelCardData {
    val headerItem: @Composable LazyItemScope.() -> Unit = { with(HeaderItemContent) { Content() } }
    val driverSafetyHeaderItem: @Composable LazyItemScope.() -> Unit = { with(SettingsSectionLambda(0)) { Item() } }
    val vehicleMisuseHeaderItem: @Composable LazyItemScope.() -> Unit = { with(SettingsSectionLambda(1)) { Item() } }
    val vehicleHealthHeaderItem: @Composable LazyItemScope.() -> Unit = { with(SettingsSectionLambda(2)) { Item() } }
    val evVehicleHeaderItem: @Composable LazyItemScope.() -> Unit = { with(SettingsSectionLambda(3)) { Item() } }
}
