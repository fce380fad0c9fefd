/*
 * Holds composable lambdas that draw the trip bottom sheet and a few icons from fixed sample
 * values. Each field is exposed as a plain static field through @JvmField. The two sheet previews
 * build a LocationHistoryUiState and pass it to TripBottomSheet with a 500 dp height, callbacks
 * from LazyColumnContent and ListDefaults, and an empty composable as the last argument. The icon
 * previews draw a drawable with an empty content description, tinted with FordTheme.colors.value.
 * The fields share no state, and each builds its values when it is composed.
 */
package app.driver.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.LocationHistoryTripData
import app.model.LocationHistoryUiState
import app.resources.Drawables
import com.melbevan.weldevex.feature.vehicle.location.history.model.FormattedDateAndTime
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object HistoryPreviews {
    /**
     * Draws nothing; HistoryListPreview passes it as the sheet's last argument.
     */
    @JvmField
    val PlaceholderPreview: @Composable () -> Unit = {
    }

    /**
     * Fills the sheet with one trip whose icon list holds the same four drawables twice, eight
     * icons in all, with the state flag false and a dated label paired with 1L.
     */
    @JvmField
    val HistoryListPreview: @Composable () -> Unit = {
        TripBottomSheet(
            state = LocationHistoryUiState(
                errorState = ErrorState.NoError,
                listOf(
                    LocationHistoryTripData(
                        "200 mi",
                        "1 hour 30 mins",
                        "Max Verstappen",
                        "Start 09:30 AM",
                        "End 11:00 AM",
                        "Queen Elizabeth Olympic Park, 14 E Bay Lane, London E15 2GW, England.",
                        "27 Sample Street, Exampleton, England.",
                        listOf(
                            Drawables.ic_seatbelt,
                            Drawables.ic_harsh_braking,
                            Drawables.ic_excessive_idling,
                            Drawables.ic_speed_over_posted,
                            Drawables.ic_seatbelt,
                            Drawables.ic_harsh_braking,
                            Drawables.ic_excessive_idling,
                            Drawables.ic_speed_over_posted
                        ),
                        false,
                        emptyList()
                    )
                ),
                false,
                FormattedDateAndTime("01 Jan 2024", 1L)
            ),
            500.dp,
            LazyColumnContent.LongIgnoreFirst,
            ListDefaults.onDismiss,
            ListDefaults.onSelect,
            { PlaceholderPreview() }
        )
    }

    /**
     * Draws the right caret with the themed tint and no content description.
     */
    @JvmField
    val CaretRightIconPreview: @Composable () -> Unit = {
        Icon(
            painterResource(Drawables.ic_caret_right_primary),
            "",
            tint = FordTheme.colors.value
        )
    }

    /**
     * Draws the drop-down arrow in the same way as the caret previews.
     */
    @JvmField
    val DropDownIconPreview: @Composable () -> Unit = {
        Icon(
            painterResource(Drawables.ic_baseline_arrow_drop_down),
            "",
            tint = FordTheme.colors.value
        )
    }

    /**
     * Draws the same icon with the same tint as CaretRightIconPreview; reading the tint into a
     * local first does not change what is drawn.
     */
    @JvmField
    val CaretRightTintPreview: @Composable () -> Unit = {
        val tint = FordTheme.colors.value
        Icon(
            painterResource(Drawables.ic_caret_right_primary),
            "",
            tint = tint
        )
    }

    /**
     * Draws nothing; TimePlaceholderPreview passes it as the sheet's last argument.
     */
    @JvmField
    val EmptyPreview: @Composable () -> Unit = {
    }

    /**
     * Shows one trip whose strings and lists are all empty, with the state flag true, and uses
     * LongIgnoreSecond and the Time variants of the ListDefaults callbacks.
     */
    @JvmField
    val TimePlaceholderPreview: @Composable () -> Unit = {
        val uiState = LocationHistoryUiState(
            errorState = ErrorState.NoError,
            listOf(
                LocationHistoryTripData("", "", "", "", "", "", "", emptyList(), false, emptyList())
            ),
            true,
            FormattedDateAndTime("Time Placeholder", 1722729600000)
        )

        // Nothing is drawn behind the sheet, as in the filled preview.
        TripBottomSheet(
            state = uiState,
            500.dp,
            LazyColumnContent.LongIgnoreSecond,
            ListDefaults.onDismissTime,
            ListDefaults.onSelectTime,
            { EmptyPreview() }
        )
    }
}
