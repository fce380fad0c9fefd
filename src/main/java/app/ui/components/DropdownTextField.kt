package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * A read-only outlined text field showing the selected option, with a dropdown menu below it.
 */
@Composable
fun DropdownField(args: DropDownSelectionData) {
    Box {
        // The field takes 80% of the Box width, while the menu below has its own fixed width.
        val modifier = Modifier.fillMaxWidth(0.8f)
        val style = MaterialTheme.typography.bodyLarge

        // Theme constants - these are Composable calls
        val textColor = FordTheme.getColors().textFocused
        val containerColor = FordTheme.getColors().surfaceColor
        val indicatorFocused = FordTheme.getColors().primary
        // Both indicators use primary, so the outline keeps the same color whether or not the
        // field is focused.
        val indicatorUnfocused = FordTheme.getColors().primary

        // Build colors using the local variables
        val colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
            focusedIndicatorColor = indicatorFocused,
            unfocusedIndicatorColor = indicatorUnfocused
        )

        // Typed input is ignored, so the shown value only changes when the caller updates
        // selectedOption.
        OutlinedTextField(
            value = args.selectedOption,
            onValueChange = {},
            modifier = modifier,
            readOnly = true,
            textStyle = style,
            trailingIcon = {
                IconButton(onClick = { args.onClick("") }) {
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            },
            colors = colors
        )

        // Visibility follows args.expanded alone; a dismiss is only reported through onClick, and
        // the caller must store the change for the menu to close.
        DropdownMenu(
            expanded = args.expanded,
            onDismissRequest = { args.onClick("") },
            modifier = Modifier.width(250.dp)
                .background(FordTheme.getColors().surfaceColor)
        ) {
            // Picking an option does not collapse the menu here; the caller's onClick gets the
            // option's label before its action runs. An empty options list opens an empty menu.
            args.listItems.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.key) },
                    onClick = {
                        args.onClick(option.key)
                        option.value()
                    }
                )
            }
        }
    }
}
