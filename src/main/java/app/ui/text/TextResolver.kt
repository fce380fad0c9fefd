package app.ui.text

import androidx.compose.runtime.Composer

/**
 * The text to show for a label during composition. A label that is already plain text needs no
 * resource lookup, so it comes back unchanged.
 */
fun resolveText(composer: Composer, label: String): String = label
