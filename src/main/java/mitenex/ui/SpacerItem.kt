/*
 * Adds a 32 dp full-width gap, painted in the theme background, as one item in a lazy list.
 */
package mitenex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object SpacerItem {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called inside a lazy list item
     * block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(
            Modifier
                .height(32.dp)
                .fillMaxWidth()
                .background(FordTheme.colors.background)
        )
    }
}
