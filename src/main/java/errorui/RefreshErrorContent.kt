/*
 * Shows a retry message in a top-aligned Column, with fixed notification and cross icons, the
 * caller's title and body string resource ids, and one try-again button that calls refreshAction.
 */
package errorui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.resources.AppResources
import ui.message.MessageScreen

object RefreshErrorContent {
    @Composable
    fun showRefreshError(
        refreshAction: () -> Unit,
        title: Int,
        body: Int,
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            // With no secondary button id, the secondary click is an empty lambda, so
            // refreshAction is the only action offered.
            MessageScreen
                .showMessage(
                    primaryIcon = AppResources.Drawables.ic_notification,
                    secondaryIcon = AppResources.Drawables.ic_circle_cross,
                    titleId = title,
                    descriptionId = body,
                    primaryButtonId = AppResources.StringResources.try_again,
                    secondaryButtonId = null,
                    onPrimaryClick = refreshAction,
                    onSecondaryClick = {},
                )
        }
    }
}
