/*
 * Builds a list item with a single centred button that calls onReset when pressed, and the class
 * keeps no state of its own.
 */
package app.debugsettings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonArgs
import app.ui.components.ContainedButton

class ResetFeatureFlagsItem(
    private val onReset: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ContainedButton(args = ButtonArgs(text = "Reset all feature flags", onClick = onReset))
        }
    }
}
