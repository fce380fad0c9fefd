/*
 * Draws a section heading for the settings list as full-width text in the theme's heading colour
 * and medium title style.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium

internal object SectionTitles {
    /**
     * The title is a string resource id resolved with stringResource. The 16 dp start inset
     * matches the cards' side padding, and the 32 dp top gap separates sections.
     */
    @Composable
    fun SectionTitle(
        title: Int,
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    bottom = 8.dp
                )
                .fillMaxWidth(),
            color = FordTheme.colors.headingText,
            style = titleMedium,
        )
    }
}
