package app.navigation5

import analytics.setup.SdkConfiguration

/**
 * The oil life details of one vehicle; its one argument carries the MimeDexArgs as URL-safe Base64
 * of their JSON.
 */
object MimeDexNav {
    @JvmField
    val route: SdkConfiguration = object : SdkConfiguration("OIL_LIFE_SCREEN", "KEY_OIL_LIFE_SCREEN_ARGS") {}
}
