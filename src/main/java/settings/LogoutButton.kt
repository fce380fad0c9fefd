/*
 * Renders the logout control as a lazy-list item: a full-width centred box holding a selectable
 * button labelled with the log-out string, which calls the supplied callback when clicked.
 */
package settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import app.ui.components.ButtonArgs
import app.ui.components.SelectableButton

/**
 * onLogout is handed straight to the button, so any confirmation step must live in the callback.
 */
class LogoutButton(val onLogout: () -> Unit) {
    @Composable
    fun LazyItemScope.Content() {
        // Padding of 64dp above and 32dp below separates the button from the preceding items.
        Box(
            modifier = Modifier
                .padding(top = 64.dp, bottom = 32.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            SelectableButton(
                ButtonArgs(
                    text = stringResource(id = AppResources.StringResources.log_out),
                    onClick = onLogout
                )
            )
        }
    }
}
