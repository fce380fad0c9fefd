/*
 * A lazy-list item that shows a centred save button with large vertical spacing. The click handler
 * and enabled state come from the caller.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.SelectableButton

/**
 * Implementing a composable function type lets the list host add this instance directly as an item
 * body.
 */
internal class SaveButtonItem(
    private val onSave: () -> Unit,
    private val enabled: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) { Content() }

    @Composable
    fun LazyItemScope.Content() {
        // The 64 dp top and bottom padding sets the button apart from the cards above it.
        Column(
            modifier = Modifier
                .padding(
                    top = 64.dp,
                    bottom = 64.dp
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label is resolved from string resources on each composition. A click only
            // forwards to onSave, and isEnabled controls whether the button responds.
            SelectableButton(
                args = ButtonArgs(
                    text = stringResource(StringResources.save),
                    onClick = { onSave() },
                    isEnabled = enabled,
                )
            )
        }
    }
}
