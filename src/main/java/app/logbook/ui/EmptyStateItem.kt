/*
 * Holds one lazy-list item lambda that renders a MessageScreen for the case where there are no
 * trips to classify.
 */
package app.logbook.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources.Drawables
import app.resources.StringResources
import ui.message.MessageScreen

internal object EmptyStateItem {
    /**
     * Both callbacks passed in are NoOpAction instances, so either one does nothing when invoked.
     */
    @JvmField val instance: @Composable LazyItemScope.() -> Unit = { ->
        MessageScreen(
            Drawables.ic_logbook,
            Drawables.ic_tick_circle,
            StringResources.youre_all_sorted,
            StringResources.no_trips_to_classify,
            null,
            null,
            NoOpAction.noOpDismiss,
            NoOpAction.noOpConfirm,
        )
    }
}
