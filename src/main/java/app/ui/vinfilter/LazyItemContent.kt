/*
 * A composable list-item body that shows the VIN search help with the given callback and enabled
 * flag. Both branches on kind call the same function, so kind does not change the output.
 */
package app.ui.vinfilter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.sheet.VinSearchHints

internal class LazyItemContent(
    private val kind: Int,
    private val callback: () -> Unit,
    private val enabled: Boolean,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> VinSearchHints.vinSearchHelp(callback, enabled)
            else -> VinSearchHints.vinSearchHelp(callback, enabled)
        }
    }
}
