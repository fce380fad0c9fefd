/*
 * Label slot that shows a vehicle count label when a title is given, and otherwise a battery level
 * item, passing resId as the count or index.
 */
package app.fleet.compose

import androidx.compose.runtime.Composable
import app.preview.BatteryLevelItem
import app.preview.EvBatteryLevelItemData

internal class LabelContent(
    private val resId: Int,
    private val title: String? = null,
    private val item: EvBatteryLevelItemData? = null
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (title != null) {
            VehicleCountLabel(text = title, count = resId)
        } else {
            // When neither a title nor an item is given, nothing is drawn.
            item?.let {
                BatteryLevelItem(data = it, index = resId)
            }
        }
    }

}
