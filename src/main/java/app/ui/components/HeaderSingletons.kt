package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object HeaderSingletons {
    val productivityActions: @Composable RowScope.() -> Unit = SlotLambda.NoOpRowContent
}
