/*
 * Adapts VinLocationContent to the Scaffold content slot by applying the Scaffold's inner padding,
 * which keeps the content clear of the top bar.
 */
package app.ui.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val PaddedContentLambda: @Composable (PaddingValues) -> Unit = {
    VinLocationContent(
        modifier = Modifier.padding(it)
    )
}
