/*
 * Pairs each charger state with a headline, a supporting-text resource and an icon, so a renderer
 * can read the three base properties without branching on the subtype.
 */
package com.melbevan.weldevex.feature.home.charging.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.Drawables
import app.resources.StringResources

/**
 * Every subtype passes its chargerName straight through as headlineText, so only the text and icon
 * resources differ between states.
 */
sealed class CylaTiaDetailsUiType(
    val headlineText: String,
    @StringRes val supportingTextRes: Int,
    @DrawableRes val iconRes: Int,
) {
    data class Available(val chargerName: String) : CylaTiaDetailsUiType(
        chargerName,
        StringResources.available,
        Drawables.ic_charging_station,
    )

    /**
     * Uses the same station icon as Available, so only the no_data text tells them apart.
     */
    data class Unavailable(val chargerName: String) : CylaTiaDetailsUiType(
        chargerName,
        StringResources.no_data,
        Drawables.ic_charging_station,
    )

    data class Charging(val chargerName: String) : CylaTiaDetailsUiType(
        chargerName,
        StringResources.vehicle_charging,
        Drawables.ic_charging_status_connected_charging,
    )

    data class NotCharging(val chargerName: String) : CylaTiaDetailsUiType(
        chargerName,
        StringResources.not_charging,
        Drawables.ic_charging_status_connected_not_charging,
    )

    /**
     * Reuses NotCharging's icon, so only the supporting text distinguishes the two.
     */
    data class Complete(val chargerName: String) : CylaTiaDetailsUiType(
        chargerName,
        StringResources.charge_complete,
        Drawables.ic_charging_status_connected_not_charging,
    )

    data class Fault(val chargerName: String) : CylaTiaDetailsUiType(
        chargerName,
        StringResources.charge_fault,
        Drawables.ic_charging_status_fault,
    )
}
