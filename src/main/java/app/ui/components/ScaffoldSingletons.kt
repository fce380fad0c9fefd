package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Slots of the title and scaffold previews: the scaffold's top bar is the title preview itself.
 */
internal object ScaffoldSingletons {
    val titleActions: @Composable RowScope.() -> Unit = SlotLambda.ActionsRowContent
    val topBar: @Composable () -> Unit = { CylaTiaScreenComponents.titlePreview() }
    val content: @Composable (PaddingValues) -> Unit = PaddedBoxContent.instance
}
