/*
 * Draws the element at a given index of an untyped list as one lazy-list item, with the integer
 * name choosing both the element type and how it is drawn. The choices are an image from a
 * drawable id, a trip card, a chip for a vehicle issue, a toggleable filter chip, or a
 * vehicle-issues section with its message cards. Each branch casts items[index] to its own type,
 * so a list whose elements don't match name throws ClassCastException during composition.
 */
package app.driver.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.contact.ActionDispatchLambda
import app.ui.components.AssistChipWithBorder
import app.listitem.ListMessageCard
import app.listitem.ListMessageUiState
import app.model.LocationHistoryTripData
import app.health.ui.IssueRow
import app.health.ui.VehicleIssuesSectionUiState
import app.preview.SelectedCheckmarkIcon
import app.battery.status.ScreenContentLambda
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Produces the composable for a single item in a `LazyListScope.items(...)` call;
 * [name] selects which kind of element [items] holds.
 */
class LazyItemRenderer(
    val items: List<Any>,
    val name: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Values 0 to 3 pick fixed branches; any other value, negatives included, reads the
        // element as a VehicleIssuesSectionUiState.
        when (name) {
            0 -> {
                // Case 0 is the one LazyRowBuilder uses, so its list holds drawable resource ids.
                val iconResId = items[index] as Int
                Image(painter = painterResource(iconResId), contentDescription = "", modifier = Modifier.padding(end = 8.dp).size(32.dp))
            }

            1 -> {
                val trip = items[index] as LocationHistoryTripData
                // Only the trip's display fields come from the element; the click callbacks are
                // the shared ListDefaults handlers and the loader is switched off.
                TripCard(
                    distance = trip.distance,
                    duration = trip.duration,
                    driverName = trip.driverName,
                    startTime = trip.startTime,
                    endTime = trip.endTime,
                    startAddress = trip.startAddress,
                    endAddress = trip.endAddress,
                    eventImages = trip.eventImages,
                    showLoader = false,
                    onCardClicked = ListDefaults.onClick,
                    onButtonClicked = ListDefaults.onLongPress,
                )
            }

            2 -> {
                // The chip shows only the issue's displayName.
                val issue = items[index] as VehicleIssue
                AssistChipWithBorder(chipText = issue.displayName)
            }

            3 -> {
                val chipData = items[index] as ChipData
                // Selection starts from chipData.isSelected but then lives in remembered state
                // with no key, so while this item stays composed, later changes to
                // chipData.isSelected are not picked up.
                val isSelected = remember { mutableStateOf(chipData.isSelected) }
                val chipModifier = Modifier.padding(end = 8.dp)
                // The label takes the container colour once selected, and the container takes
                // chipSelected.
                val colors =
                    FilterChipDefaults.filterChipColors(
                        labelColor = FordTheme.colors.chipLabel,
                        containerColor = FordTheme.colors.chipContainer,
                        selectedContainerColor = FordTheme.colors.chipSelected,
                        selectedLabelColor = FordTheme.colors.chipContainer,
                    )
                // Keyed on chipData, so a different chip gets a fresh action; the action gets the
                // same state object that drives selected and the leading icon.
                val onToggle = remember(chipData) { ActionDispatchLambda(8, chipData, isSelected) }
                FilterChip(
                    selected = isSelected.value,
                    onClick = { onToggle() },
                    label = { ScreenContentLambda(chipData, 19)(currentComposer, 0) },
                    modifier = chipModifier,
                    leadingIcon = { SelectedCheckmarkIcon(isSelected) },
                    colors = colors,
                )
            }

            else -> {
                // A section draws its header row, then one message card per entry in
                // section.items, with 8 dp spacers around the header and after each card.
                val section = items[index] as VehicleIssuesSectionUiState
                Column(verticalArrangement = Arrangement.Top) {
                    Spacer(modifier = Modifier.size(8.dp))
                    IssueRow(item = section)
                    Spacer(modifier = Modifier.size(8.dp))
                    section.items.forEach { item ->
                        Column(verticalArrangement = Arrangement.Top) {
                            // Disabled items are greyed out; enabled ones take the section's category colour.
                            val mappedSeverity = when {
                                !item.enabled -> FordTheme.colors.disabled
                                else -> when (section.category) {
                                    VehicleHealthCategory.CRITICAL -> FordTheme.colors.critical
                                    VehicleHealthCategory.WARNING -> FordTheme.colors.warning
                                    // Recall and service share the critical colour; any other
                                    // category gets null, which is passed into the card state
                                    // unchanged.
                                    VehicleHealthCategory.RECALL -> FordTheme.colors.critical
                                    VehicleHealthCategory.SERVICE -> FordTheme.colors.critical
                                    else -> null
                                }
                            }
                            // The card state copies the item's fields one for one, except that the
                            // colour is replaced by the mapped severity.
                            ListMessageCard(
                                ListMessageUiState(
                                    title = item.title,
                                    lastUpdated = item.lastUpdated,
                                    description = item.description,
                                    showChevron = item.showChevron,
                                    enabled = item.enabled,
                                    color = mappedSeverity,
                                    onClick = item.onClick,
                                ),
                            )
                            // This spacer follows every card, the last included, so a section ends
                            // with 8 dp of space.
                            Spacer(modifier = Modifier.size(8.dp))
                        }
                    }
                }
            }
        }
    }
}
