/*
 * Draws a radio row's trailing RadioButton straight from the data, with no local state and no
 * disabled handling.
 */
package app.listitem

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun RadioButtonContent(data: ListItemControlRadioButtonData) {
    val radioButtonColors = RadioButtonDefaults.colors(
        unselectedColor = FordTheme.colors.iconColor,
        selectedColor = FordTheme.colors.primary
    )
    // The selection shows data.isSelected only, so it changes on screen once the caller supplies
    // new data; a tap just runs data.onSelected.
    RadioButton(
        selected = data.isSelected,
        onClick = data.onSelected,
        modifier = Modifier.testTag("tagRadioButton" + data.headlineText),
        colors = radioButtonColors
    )
}
