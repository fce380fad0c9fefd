package app.driver.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall

/** One detail of a trip (its distance, duration or driver) on a single ellipsized line, as the trip card shows it. */
@Composable
internal fun TripDetailText(text: String) =
    Text(
        text = text,
        color = FordTheme.colors.outline,
        style = bodySmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
