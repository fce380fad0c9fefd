/*
 * Supplies an indexed lazy-list item lambda that draws one skeleton bar followed by a
 * PlaceholderCard.
 */
package app.logbook.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fleet.compose.SpacerComposables

internal object TripListSpacerItem {
    /**
     * The index argument is ignored, so every item looks the same; the modifier matches the first
     * bar in SkeletonCardContent, 40dp tall with its padding.
     */
    @JvmField val instance: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 180.dp, bottom = 8.dp)
            .height(16.dp)
        SpacerComposables.SkeletonBar(4f, modifier)
        PlaceholderCard()
    }
}
