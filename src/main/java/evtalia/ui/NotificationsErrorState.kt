/*
 * Shows the notifications error state: the EvtaLiaScreen heading followed by a message with a
 * cross icon, failure texts and a try-again label. The caller's refreshAction is the only
 * behaviour wired in.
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

object NotificationsErrorState {
    @Composable
    fun ErrorState(refreshAction: () -> Unit) {
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top) {
            EvtaLiaScreen.Heading()
            // refreshAction is passed through unchanged. The last action is variant 4, which falls
            // to the else branch and only returns Unit.
            MessageScreen.showMessage(
                ImageIds.icon_notification,
                Drawables.ic_circle_cross,
                StringResources.couldnt_load_notifications,
                StringResources.issue_on_our_side,
                StringResources.try_again,
                null,
                refreshAction,
                PlaceholderLambda.noopRefresh as (() -> Unit))
        }
    }
}
