/*
 * Renders the drivers screen content from a fixed state for previewing. The state holds a list of
 * four sample drivers, one further driver, no dialog and no error. Both handlers ignore every tap.
 */
package app.driver

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.AssociationDriverState
import app.dialog.NoDialog
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Preview content of the drivers list filled with sample drivers.
 */
internal object DriverListPreview {
    /**
     * Both handlers come from DriverClickHandler, so clicks and selections in the preview have no
     * effect.
     */
    @JvmField val PREVIEW_INSTANCE: @Composable () -> Unit = {
        val list = listOf(
            AssociationDriver("", "", "No one", ""),
            AssociationDriver("", "", "Mario Rossi", ""),
            AssociationDriver("", "", "Jack Sparrow", ""),
            AssociationDriver("", "", "Peter Parker", ""),
        )
        val driver = AssociationDriver("", "", "Pastaman", "")
        VinDriversScreen.showDriversContent(
            Modifier,
            AssociationDriverState(
                true,
                list,
                driver,
                null,
                NoDialog.instance,
                ErrorState.NoError,
            ),
            DriverClickHandler.NOOP_CLICK,
            DriverClickHandler.NOOP_SELECT,
        )
    }
}
