/*
 * Shared composable lambda that draws an empty Box. Padding is applied before fillMaxSize, so the
 * Box fills the space inside the given insets.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object PaddedBoxContent {
    val instance: @Composable (PaddingValues) -> Unit = { padding -> Box(modifier = Modifier.padding(padding).fillMaxSize()) }
}
