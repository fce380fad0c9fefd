/*
 * Shows a sort button that opens a dropdown menu listing `uiState.sortingMenu.selections`. The
 * caller owns the `expanded` state. A tap on the button sets it to true. Dismissing the menu or
 * choosing an entry sets it back to false. Each entry's key is a string resource id used as its
 * label, and its value is the action that runs when it is chosen.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.BatteryStatusDrawables
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun SortMenuOrAppBarContent(
    expanded: MutableState<Boolean>,
    uiState: FleetManagerBatteryLevelsUiState
) {
    // The button only opens the menu. Sorting happens in the menu entries' actions.
    IconButton(
        onClick = { expanded.value = true }
    ) {
        Icon(
            painter = painterResource(BatteryStatusDrawables.ic_sort),
            contentDescription = "Sort",
            tint = FordTheme.colors.onSurface
        )
        // The menu is declared inside the button's content, so it opens anchored to the button. An
        // entry runs its action before the menu closes.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(FordTheme.colors.surface)
        ) {
            // Each entry maps a label string resource to its sort action
            uiState.sortingMenu.selections.forEach { entry ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(id = entry.key),
                            style = MaterialTheme.typography.bodyMedium,
                            color = FordTheme.colors.onSurface
                        )
                    },
                    onClick = {
                        entry.value()
                        expanded.value = false
                    }
                )
            }
        }
    }
}
