/*
 * Provides one lazy-list item lambda that draws the logbook heading as a single themed Text.
 */
package app.logbook.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal object LogbookTitleItem {
    /**
     * The string is resolved by stringResource during composition; the 54dp top padding is far
     * larger than the 24dp bottom padding, so the title sits low in its item, with 16dp on each
     * side.
     */
    @JvmField val instance: @Composable LazyItemScope.() -> Unit = { ->
        Text(
            text = stringResource(StringResources.logbook),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 54.dp,
                end = 16.dp,
                bottom = 24.dp,
            ),
            color = FordTheme.colors.textPrimary,
            style = MaterialTheme.typography.displayMedium,
        )
    }
}
