/*
 * Lists seven origin screen values as a plain enum with no extra data.
 */
package com.melbevan.weldevex.lib.model.navigation

enum class OriginScreen {
    VEHICLE_SEARCH,
    BROWSE_VEHICLES,
    FILTER_VEHICLES,
    MANAGER_BROWSE_VEHICLES,
    MANAGER_FILTER_VEHICLES,
    APPLINK_SCREEN,
    VEHICLE_PROFILE_SCREEN
}
