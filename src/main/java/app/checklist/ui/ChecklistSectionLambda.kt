/*
 * Renders one section of a checklist screen from an untyped payload, choosing what to draw by an
 * integer variant. invoke casts the payload to the type that variant expects, so a mismatched pair
 * fails with a cast exception during composition. The variants cover button content, an arbitrary
 * composable, a user role row, a header row, a list of vehicle detail items and an empty-trips
 * message. Any other variant draws a logbook trip's details as a stack of setting rows.
 */
package app.checklist.ui

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.debugsettings.ui.LabelValueRow
import app.feature.lambdas.HeaderItemRow
import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import app.logbook.ui.NoClassifiedTrips as NoClassifiedTripsState
import app.logbook.ui.NoTripsToShow as NoTripsState
import app.resources.Colors
import app.resources.StringResources as Strings
import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.HeaderItem
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.user.UserRole
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import vehicle.details.compose.VehicleDetailsListItem

/**
 * content must match variant: ChecklistButtonArgs for 0, a composable lambda for 1, UserRole for
 * 2, HeaderItem for 3, a list of nullable UiState for 4, a nullable Boolean for 5, and a
 * LogbookTrip for any other value.
 */
internal class ChecklistSectionLambda(
    private val content: Any?,
    private val variant: Int
) {
    /**
     * The casts to a generic list and to a function type cannot be checked at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (variant) {
            // Only the icon and label are drawn here, not a clickable button around them.
            0 -> ChecklistButtons.buttonContent(
                args = content as ChecklistButtonArgs,
                color = FordTheme.colors.onPrimary
            )

            1 -> (content as @Composable () -> Unit)()
            2 -> LabelValueRow("User Role", (content as UserRole).name)
            3 -> HeaderItemRow(content as HeaderItem)
            4 -> {
                // Null entries are dropped before indexing, so each index counts only non-null
                // states. For example, in [a, null, b], b is drawn with index 1 and the list
                // passed along has two items.
                val uiStates = (content as List<UiState<ListItemStandardData, ErrorState>?>).filterNotNull()
                // Each state gets its own Crossfade, so a change in one entry animates only that
                // item.
                uiStates.forEachIndexed { index, state ->
                    Crossfade(targetState = state, label = "", content = { VehicleDetailsListItem(index, uiStates)(it) })
                }
            }

            5 -> {
                // Only true selects the classified-trips message; false and null both show the
                // no-trips message.
                val isFiltered = content as Boolean?
                if (isFiltered == true) NoClassifiedTripsState() else NoTripsState()
            }

            else -> {
                // Any variant outside 0 to 5, negative ones included, lands here.
                val trip = content as LogbookTrip

                // Each classification maps to its own label; NONE shows the prompt to pick a trip
                // type.
                val tripTypeRes = when (trip.classification) {
                    TripCategory.NONE -> Strings.select_trip_type
                    TripCategory.BUSINESS -> Strings.business
                    TripCategory.COMMUTE -> Strings.commute
                    TripCategory.PERSONAL -> Strings.private_string
                    TripCategory.NOT_DRIVING -> Strings.not_my_trip
                }

                // The trip type row gets a divider only when a contact name or notes follow
                val hasExtraFields = !(trip.contactName == null || trip.contactName!!.isEmpty()) ||
                        !(trip.notes == null || trip.notes!!.isEmpty())

                // The bold trip type row always comes first. For example, contactName "" and notes
                // null give it no divider.
                NotificationItemComposables.SettingItem(
                    item = ListItemStandardData(
                        headlineText = stringResource(tripTypeRes),
                        isHeadlineBold = true,
                        showDivider = hasExtraFields,
                    )
                )


                // The contact, company and reason rows appear only for business trips. Each is
                // skipped when null or empty and is followed by a divider.
                if (trip.classification == TripCategory.BUSINESS) {
                    trip.contactName?.takeIf { it.isNotEmpty() }?.let {
                        NotificationItemComposables.SettingItem(
                            item = ListItemStandardData(
                                headlineText = stringResource(Strings.business_partner_name),
                                isHeadlineBold = true,
                                supportingText = trip.contactName,
                                supportingTextColor = Colors.text_primary,
                                showDivider = true,
                            )
                        )
                    }
                    trip.companyName?.takeIf { it.isNotEmpty() }?.let {
                        NotificationItemComposables.SettingItem(
                            item = ListItemStandardData(
                                headlineText = stringResource(Strings.company_name),
                                isHeadlineBold = true,
                                supportingText = trip.companyName,
                                supportingTextColor = Colors.text_primary,
                                showDivider = true,
                            )
                        )
                    }
                    trip.reasonForVisit?.takeIf { it.isNotEmpty() }?.let {
                        NotificationItemComposables.SettingItem(
                            item = ListItemStandardData(
                                headlineText = stringResource(Strings.reason_of_visit),
                                isHeadlineBold = true,
                                supportingText = trip.reasonForVisit,
                                supportingTextColor = Colors.text_primary,
                                showDivider = true,
                            )
                        )
                    }
                }
                // Notes show for any classification as the last row, so this row has no divider.
                trip.notes?.takeIf { it.isNotEmpty() }?.let {
                    NotificationItemComposables.SettingItem(
                        item = ListItemStandardData(
                            headlineText = stringResource(Strings.comments_optional),
                            isHeadlineBold = true,
                            supportingText = trip.notes ?: "",
                            supportingTextColor = Colors.text_primary,
                            showDivider = false,
                        )
                    )
                }
            }
        }

    }
}
