/*
 * Renders a health tile from the stored title, count text, icon and click handler; kind 0 gives
 * HealthTile and any other value gives CompactHealthTile, both receiving the same five arguments
 * in the same order.
 */
package app.fleet.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

class TextTileCallLambda(
    private val kind: Int,
    private val modifier: androidx.compose.ui.Modifier,
    @param:StringRes private val titleRes: Int,
    private val countText: String,
    @param:DrawableRes private val iconRes: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> HealthTile(modifier, titleRes, countText, iconRes, onClick)
            else -> CompactHealthTile(modifier, titleRes, countText, iconRes, onClick)
        }
    }
}
