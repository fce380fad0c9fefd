/*
 * Renders a settings category heading as a lazy-list item, showing the category's string resource
 * as a padded, theme-coloured title when the first element of the pair carries a resource id.
 */
package settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.feature.settings.model.SettingsCategory
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Only the first element of the pair is read; the second is ignored here.
 */
class CategoryHeader(val category: Pair<SettingsCategory, *>) {
    @Composable
    fun LazyItemScope.Content() {
        // When the category has no resource id, nothing is emitted, so the item takes no space in
        // the list.
        if (category.first.resId != null) {
            val resId = category.first.resId
            if (resId != null) {
                // The 36dp top padding is larger than the 16dp on the other sides, which sets the
                // heading apart from the content above it.
                Text(
                    text = stringResource(id = resId),
                    modifier = Modifier.Companion.padding(
                        start = 16.dp,
                        top = 36.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                    color = FordTheme.instance.colors.textColor,
                    style = MaterialTheme.typography.titleMedium
                )
            } else {
                Spacer(
                    modifier = Modifier.Companion
                        .height(36.dp)
                        .padding(top = 36.dp)
                )
            }
        }
    }
}
