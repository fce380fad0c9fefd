/*
 * Renders the end-location row of the trip edit form as a tappable setting item. The row's text
 * and badge come from the trip's own end step. The caret icon and the click both depend on the
 * separately held selected step, so the row stops offering navigation once that selected step has
 * an address.
 */
package app.logbook.edit3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.battery.status.ScreenContentLambda
import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import app.resources.Colors
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.navigation.LastClickedField

@Composable
fun EndLocationCardContent(
    trip: LogbookTrip,
    selectedLogbookTrip: MutableState<LogbookTrip.Step?>,
    onEndLocationClick: ScreenContentLambda,
) {
    SettingItem(
        args = ListItemStandardData(
            headlineText = stringResource(StringResources.end_location),
            supportingText = trip.end?.address.takeIf { it.isNullOrEmpty().not() } ?: stringResource(StringResources.missing_information),
            actionIcon = Drawables.ic_caret_right_primary.takeIf { selectedLogbookTrip.value?.address.isNullOrEmpty() },
            isHeadlineBold = false,
            supportingTextColor = Colors.text_secondary,
            showDivider = false,
            showBadge = trip.end?.address.isNullOrEmpty(),
            onClick = {
                // Only open the end location picker while no end address has been selected yet
                selectedLogbookTrip.value?.address.isNullOrEmpty().let { isValid ->
                    if (isValid == true) {
                        onEndLocationClick(trip.id, LastClickedField.END)
                    }
                }
            },
            isDisabled = false,
        ),
    )
}
