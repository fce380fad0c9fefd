/*
 * Supplies a lazy-list item that only draws a spacer, built with the argument 16 and a plain
 * Modifier.
 */
package app.driver

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fleet.compose.SpacerComposables

internal object EmptyItemContent {
    @JvmField val ITEM_PLACEHOLDER: @Composable LazyItemScope.() -> Unit = {
        SpacerComposables.Spacer(
            16,
            Modifier,
        )
    }
}
