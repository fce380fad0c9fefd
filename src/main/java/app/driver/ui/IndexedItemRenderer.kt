/*
 * Keeps a list and a renderer and picks its behaviour from the integer code on each call. The
 * argument must suit that code, a LazyListScope for 9 and 6 or a Number for the rest, otherwise
 * the cast throws ClassCastException.
 */
package app.driver.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.checklist.ui2.ListItemLambda
import app.lambdas.ListLambda
import app.preview.SpacerItemContent as ComposableSingletons
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import mitenex.ui.ComposableLambdas
import mitenex.ui.VehicleCardItem
import kotlin.jvm.internal.Lambda

// Kinds 6 and 9 fill a LazyColumn; every other kind maps an index to the renderer's result for that item.
class IndexedItemRenderer(
    private val items: List<Any?>,
    private val renderer: Function1<Any?, Any?>,
    private val kind: Int,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Takes the same values with the renderer first.
     */
    constructor(
        renderer: Function1<Any?, Any?>,
        items: List<Any?>,
        kind: Int,
    ) : this(items, renderer, kind)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // For three entries this adds three indexed items with no keys and then one footer, four
        // lazy items in total.
        9 -> {
            val items = items
            (p1 as LazyListScope).items(
                count = items.size,
                key = null,
                contentType = ListLambda(items, 9),
                itemContent = { i -> ListItemLambda(5, items, renderer, items)(this, i) },
            )
            p1.item(content = ComposableSingletons.footer)
            Unit
        }

        6 -> {
            // The unchecked cast succeeds for any function type, so a renderer that does not take
            // a Vehicle fails only when it is called.
            val listItem = VehicleCardItem(items, items, @Suppress("UNCHECKED_CAST") (renderer as (Vehicle) -> Unit))
            (p1 as LazyListScope).item(
                content = { listItem(this) },
            )
            p1.item(content = ComposableLambdas.bodyContent)
            Unit
        }

        else -> renderer(items[(p1 as Number).toInt()])
    }
}
