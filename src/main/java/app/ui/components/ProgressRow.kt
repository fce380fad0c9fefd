package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * A composable that displays a label "[index] of [count]" above a [LinearProgressIndicator],
 * colored by the app theme.
 *
 * @param modifier Not applied to the layout
 * @param text Not shown
 * @param index The current step
 * @param count The total number of steps
 */
@Composable
fun ProgressRow(
    modifier: Modifier,
    text: String,
    index: Int,
    count: Int
) {
    // Builds a label such as "2 of 5" from index, the localized word and count.
    val progress = "$index ${stringResource(StringResources.of)} $count"

    // End alignment keeps the label at the right edge, above the full-width bar.
    Column(
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = progress,
            modifier = Modifier.padding(
                end = 16.dp,
                bottom = 12.dp,
            ),
            color = FordTheme.getColors().textFocused,
            style = MaterialTheme.typography.bodyMedium
        )
        // The fill is index / count, so 2 of 5 gives 0.4. A count of 0 yields NaN or Infinity
        // rather than throwing. The lambda is rebuilt only when index or count change.
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            progress = remember<() -> Float>(index, count) { { index.toFloat() / count } },
            color = FordTheme.getColors().onSecondary,
            trackColor = FordTheme.getColors().onPrimary,
        )
    }
}
