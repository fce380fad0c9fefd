package evtalia.ui

import androidx.compose.ui.Modifier

object EmptyModifierProvider {
    /**
     * Each call returns the empty Modifier, so callers needing a modifier factory get one with no
     * effect.
     */
    val Instance: () -> Modifier = { Modifier }
}
