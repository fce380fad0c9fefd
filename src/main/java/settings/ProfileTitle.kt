/*
 * Draws the profile heading at the top of the settings list through a single shared instance,
 * since the heading carries no state.
 */
package settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * With a private constructor, callers use instance, and the one object is created when the
 * companion loads.
 */
class ProfileTitle private constructor() {
    companion object {
        val instance: ProfileTitle = ProfileTitle()
    }

    @Composable
    fun LazyItemScope.Content() {
        // Uses the larger displayMedium style and 54dp top padding, where category headers use
        // titleMedium and 36dp.
        Text(
            text = stringResource(id = AppResources.StringResources.profile),
            modifier = Modifier.Companion.padding(
                start = 16.dp,
                top = 54.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
            color = FordTheme.instance.colors.textColor,
            style = MaterialTheme.typography.displayMedium
        )
    }
}
