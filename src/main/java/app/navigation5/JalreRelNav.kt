package app.navigation5

import analytics.setup.SdkConfiguration

/**
 * The details of one vehicle's JalreRel reading; its one argument carries the JalreRelArgs as URL-
 * safe Base64 of their JSON.
 */
object JalreRelNav {
    @JvmField
    val route: SdkConfiguration = object : SdkConfiguration("JALREREL_DETAILS_SCREEN", "KEY_JALREREL_DETAILS_SCREEN_ARGS") {}
}
