/*
 * Draws one entry of the battery-level row by passing the entry and its index in the holder's list
 * to BatteryLevelItem.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LazyRowItem(val state: EvBatteryLevelItemData,
                           val holder: EvBatteryLevelStatusUiData) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // LazyRow 아이템 하나의 내용을 그립니다.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start) {
            // indexOf scans from the start using equals, so equal entries all receive the first
            // match's index, and an entry missing from holder.items receives -1.
            Box() {
                // Each item is drawn with its own position in holder's list.
                BatteryLevelItem(data = state, index = holder.items.indexOf(state))
            }
        }
    }
}
