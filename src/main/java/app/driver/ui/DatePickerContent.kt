/*
 * Returns a ColumnScope composable lambda that draws a date picker bound to the caller's
 * DatePickerState, on the theme surface color, followed by an outline-variant divider.
 */
package app.driver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import theme.datePickerColors

/**
 * The opt-in is required because DatePicker and DatePickerState are experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun DatePickerContent(pickerState: DatePickerState): @Composable ColumnScope.() -> Unit = {
    DatePicker(
        state = pickerState,
        modifier = Modifier.background(FordTheme.colors.surface),
        colors = datePickerColors()
    )
    HorizontalDivider(color = FordTheme.colors.outlineVariant)
}
