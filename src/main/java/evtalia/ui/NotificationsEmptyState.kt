/*
 * Shows the notifications "all caught up" state by passing MessageScreen.showMessage a
 * notification image, a tick-circle icon and two text resources. It takes no input and keeps no
 * state.
 */
package evtalia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.res.assets.ImageIds
import app.resources.Drawables
import app.resources.StringResources
import ui.message.MessageScreen

object NotificationsEmptyState {
    @Composable
    fun EmptyState() {
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top) {
            // Both trailing actions are PlaceholderLambda variants 2 and 3, whose invoke returns
            // Unit and does nothing else.
            MessageScreen.showMessage(
                ImageIds.icon_notification,
                Drawables.ic_tick_circle,
                StringResources.youre_all_caught_up,
                StringResources.no_unread_notifications,
                null,
                null,
                PlaceholderLambda.emptyAction as (() -> Unit),
                PlaceholderLambda.noopAction as (() -> Unit))
        }
    }
}
