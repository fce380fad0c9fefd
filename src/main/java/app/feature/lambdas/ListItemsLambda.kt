package app.feature.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import app.mapping.ResponseMappingLambda
import app.resources.StringResources
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import mitenex.ui.VehicleClickAction

/**
 * Lambda class for rendering a list of items within a [ColumnScope].
 *
 * Depending on the constructor used, it either displays [LocationInfo] items using the [LocationInfoItem]
 * composable, or displays [Vehicle] items as setting items; clicks are forwarded to [onItemClick].
 *
 * @param items The list of objects to be displayed.
 * @param scope The [LazyItemScope] of the enclosing list item.
 * @param onItemClick Invoked when an item is clicked.
 * @param allItems The list passed on to each location item, or used to find the last vehicle.
 */
internal class ListItemsLambda private constructor(
    // 0 renders locations, 1 renders vehicles
    private val mode: Int,
    private val items: List<Any>,
    private val scope: LazyItemScope,
    private val onItemClick: (Any) -> Unit,
    private val allItems: List<Any>
) : @Composable (ColumnScope) -> Unit {

    /**
     * This constructor takes a ResponseMappingLambda as the third argument and selects mode 0,
     * which renders locations.
     */
    constructor(
        items: List<Any>,
        scope: LazyItemScope,
        onItemClick: ResponseMappingLambda,
        allItems: List<Any>
    ) : this(0, items, scope, onItemClick, allItems)

    /**
     * This constructor takes allItems third and a plain function last, and selects mode 1, which
     * renders vehicles.
     */
    constructor(
        items: List<Any>,
        scope: LazyItemScope,
        allItems: List<Any>,
        onItemClick: (Any) -> Unit
    ) : this(1, items, scope, onItemClick, allItems)

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Any mode other than 0 renders vehicles.
        when (mode) {
            // Every item must be a LocationInfo, or the cast throws ClassCastException. Casting
            // onItemClick back is sound because only the ResponseMappingLambda constructor sets
            // mode 0.
            0 -> items.forEachIndexed { index, item ->
                LocationInfoItem(
                    info = item as LocationInfo,
                    onItemSelected = onItemClick as ResponseMappingLambda,
                    index = index,
                    list = allItems
                )
            }

            else -> items.forEachIndexed { index, item ->
                val vehicle = item as Vehicle
                // The divider compares the index within items with the last index of allItems. For
                // example, with three items and allItems of size 3, only the third row has no
                // divider.
                SettingItem(
                    args = ListItemStandardData(
                        id = vehicle.vin,
                        headlineText = vehicle.name,
                        supportingText = if (vehicle.subscriptionType == SubscriptionType.FTE) {
                            // A sub text appears only for FTE subscriptions. Every other
                            // subscription type leaves it null.
                            stringResource(StringResources.fte)
                        } else {
                            null
                        },
                        showDivider = index != allItems.lastIndex,
                        onClick = VehicleClickAction(
                            onItemClick,
                            vehicle,
                            0
                        )
                    )
                )
            }
        }
    }
}
