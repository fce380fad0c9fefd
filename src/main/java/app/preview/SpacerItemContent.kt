/*
 * Draws a fixed 48dp full-width spacer as a lazy-list item, filled with the theme's background
 * color. Its content can be called directly inside a LazyItemScope, or through footer, which wraps
 * the same call as item content.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object SpacerItemContent {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The modifier order is height, then full width, then background, so the color fills the
        // whole 48dp strip.
        Spacer(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .background(
                    color = FordTheme.colors.background
                )
        )
    }

    /** This item as lazy list item content, such as the footer after a list's rows. */
    val footer: @Composable LazyItemScope.() -> Unit = { invoke() }

}
