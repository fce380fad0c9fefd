package evtalia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Runs composable content with the composer and change flags a renderer was called with.
@Suppress("UNCHECKED_CAST")
internal fun composeContent(composer: Composer?, changed: Int, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer as Composer, changed)
}
