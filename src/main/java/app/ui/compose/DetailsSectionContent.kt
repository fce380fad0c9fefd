/*
 * Keeps the four DetailsSection arguments so the call can be handed on and run later as a
 * composable.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

class DetailsSectionContent(
    private val enabled: Boolean,
    private val title: String,
    private val subtitle: String,
    private val items: List<*>
) {
    @Composable
    operator fun invoke() {
        DetailsSection(enabled, title, subtitle, items)
    }
}
