/*
 * Draws the trailing 24dp checkbox of a checkbox list item. Its checked value comes from the
 * MutableState that ListItemControlCheckbox owns and also passes to the row's click handler. A
 * change handler is built only for enabled rows and is remembered per args.
 */
package app.listitem

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import app.checkbox.CheckboxChangeCallback
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun CheckboxContent(args: ListItemControlCheckboxData, selectedState: MutableState<Boolean>) {
    Checkbox(
        checked = selectedState.value,
        enabled = args.enabled,
        modifier = Modifier
            .size(24.dp)
            .testTag("tagCheckbox" + args.headlineText),
        // The first argument selects which variant the shared callback runs
        onCheckedChange = if (args.enabled) remember(args) {
            // Rebuilt only when args changes, and handed the same selectedState object that the
            // row click callback receives.
            CheckboxChangeCallback(18, args, selectedState)
        } else {
            // With a null handler the Checkbox cannot be toggled, and the half-alpha disabled
            // colors below apply.
            null
        },
        colors = CheckboxDefaults.colors(
            checkedColor = FordTheme.colors.primary,
            uncheckedColor = FordTheme.colors.outline,
            checkmarkColor = FordTheme.colors.surface,
            disabledCheckedColor = FordTheme.colors.outline.copy(alpha = 0.5f),
            disabledUncheckedColor = FordTheme.colors.outline.copy(alpha = 0.5f)
        )
    )
}
