package app.logbook.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.headlineTextStyle

/** The title of a list screen, as its first item. */
@Composable
fun FordHeader(titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        color = FordTheme.colors.textPrimary,
        style = headlineTextStyle
    )
}
