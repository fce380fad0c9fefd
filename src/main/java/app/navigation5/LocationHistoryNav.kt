package app.navigation5

import analytics.setup.SdkConfiguration

/**
 * The location history of one vehicle; its one argument carries the LocationHistoryArgs as JSON.
 */
object LocationHistoryNav {
    @JvmField
    val route: SdkConfiguration = object : SdkConfiguration("LOCATION_HISTORY_SCREEN", "KEY_LOCATION_HISTORY_SCREEN_ARGS") {}
}
