package com.bumptech.glide

import androidx.compose.runtime.Composable
import app.resources.StringResources
import errorui.RefreshErrorContent

/**
 * The error screen of a vehicle's issues: a vehicle the fleet does not know gets its own title and
 * text; any other failure gets the generic load error. Try again calls [onReload].
 */
@Composable
fun c(isVehicleNotFoundError: Boolean, onReload: () -> Unit) {
    if (isVehicleNotFoundError) {
        RefreshErrorContent.showRefreshError(
            refreshAction = onReload,
            title = StringResources.vehicle_not_found,
            body = StringResources.vehicle_not_part_of_fleet,
        )
    } else {
        RefreshErrorContent.showRefreshError(
            refreshAction = onReload,
            title = StringResources.couldnt_load_data,
            body = StringResources.issue_on_our_side,
        )
    }
}
