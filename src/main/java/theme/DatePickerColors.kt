package theme

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Colours of the date pickers: Material's defaults on the theme's surface colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun datePickerColors(): DatePickerColors =
    DatePickerDefaults.colors(containerColor = FordTheme.colors.surface)
