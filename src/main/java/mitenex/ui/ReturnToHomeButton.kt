package mitenex.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import app.resources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables

/** The button that clears the search and leads back to the start of the list. */
@Composable
fun ReturnToHomeButton(onClearSearch: () -> Unit) {
    Box(modifier = Modifier.padding(16.dp)) {
        ButtonComposables.SelectableButton(
            ButtonArgs(
                text = stringResource(StringResources.back_to_start),
                onClick = onClearSearch,
            )
        )
    }
}
