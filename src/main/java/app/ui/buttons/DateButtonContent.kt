package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources

/** The label of the date picker's confirm button. */
object DateButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringResources.ok))
    }
}
