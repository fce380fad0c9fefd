package app.logbook.edit3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.navigation.LastClickedField

/**
 * The start-location row: the start address in the secondary text colour, or a missing-information
 * hint with a badge when there is none, and a caret while [addressState] holds no address; clicking
 * then reports the start field for the trip.
 */
@Composable
internal fun ColumnScope.LocationRowContent(
    trip: LogbookTrip,
    addressState: MutableState<LogbookTrip.Step?>,
    onFieldClicked: (tripId: String, lastClickedField: LastClickedField) -> Unit
) {
    SettingItem(
        args = ListItemStandardData(
            headlineText = stringResource(app.resources.AppResources.StringResources.start_location),
            supportingText = trip.start?.address.isNullOrEmpty().let {
                // The text and the badge follow trip.start. A null or empty address shows the
                // missing-information text instead.
                if (it) {
                    stringResource(app.resources.AppResources.StringResources.missing_information)
                } else {
                    trip.start?.address
                }
            },
            supportingTextColor = app.resources.AppResources.Colors.text_secondary,
            showBadge = trip.start?.address == null || trip.start?.address?.isEmpty() ?: true,
            badgeNumber = 1,
            showDivider = false,
            actionIcon = if (addressState.value?.address.isNullOrEmpty()) {
                app.resources.AppResources.Drawables.ic_caret_right_primary
            } else {
                null
            },
            actionIconOnClick = AddressFieldClickAction(
                onFieldClicked,
                trip,
                addressState
            )
        )
    )
}
