/*
 * Puts one camera action button into the app bar row, passing false along with the shared camera
 * callback.
 */
package mitenex.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object AppBarActions {
    @Composable
    operator fun RowScope.invoke() {
        ConditionalIconButton(BrowseCallbacks.onCameraButtonClick, false)
    }
}
