package app.driver.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonArgs
import app.ui.components.TextButtonItem

/** The trip card's actions: one text button per entry of [actions], in a row, in their order. */
@Composable
internal fun TripActionsSection(actions: List<ButtonArgs>) {
    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
        actions.forEach { TextButtonItem(it) }
    }
}
