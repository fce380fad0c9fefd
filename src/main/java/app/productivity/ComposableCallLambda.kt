@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productivity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import app.preview.ThresholdData
import app.preview.ThresholdRow
import app.reflect.ShapedImage
import app.ui.cards.YearPickerComponents
import app.ui.components.BadgeContent
import app.ui.components.TabComponents
import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState

/**
 * One lambda type serves several composables. Kind picks which one, and first and second hold its
 * arguments, cast back on invoke. A kind paired with the wrong argument types throws
 * ClassCastException.
 */
class ComposableCallLambda : (Composer, Int) -> Unit {
    val kind: Int
    val index: Int
    val flags: Int
    val first: Any?
    val second: Any?

    constructor(
        index: Int,
        modifier: Modifier,
        lambda: ComposableLambda,
        flags: Int
    ) {
        // This constructor always yields kind 2, the tab row.
        kind = 2
        this.index = index
        this.first = modifier
        this.second = lambda
        this.flags = flags
    }

    constructor(
        first: Any?,
        index: Int,
        second: Function<*>,
        flags: Int,
        tag: Int
    ) {
        kind = tag
        this.first = first
        this.index = index
        this.second = second
        this.flags = flags
    }

    constructor(
        first: Any?,
        second: Any?,
        index: Int,
        flags: Int,
        tag: Int
    ) {
        kind = tag
        this.first = first
        this.second = second
        this.index = index
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Any kind above 5 renders ThresholdRow.
        when (kind) {
            0 -> ChecklistCard(
                first as ChecklistTileState,
                index,
                second as ProductivityActionLambda,
                composer,
                updateChangedFlags(flags or 1)
            )
            // For kinds 1, 4 and 5, index carries the changed bits and flags is passed as the
            // callee's trailing argument.
            1 -> BadgeContent.showBadge(first as Modifier, second as Int?, composer, updateChangedFlags(index or 1), flags)
            2 -> TabComponents.TabRowWithTabs(
                index,
                first as Modifier,
                second as ComposableLambda,
                composer,
                updateChangedFlags(flags or 1)
            )
            3 -> YearPickerComponents.ItemList(
                first as List<*>,
                index,
                second as Function1<Int, Unit>,
                composer,
                updateChangedFlags(flags or 1)
            )
            4 -> NotificationItemComposables.SettingItem(
                first as ListItemStandardData,
                second as String,
                composer,
                updateChangedFlags(index or 1),
                flags
            )
            5 -> ShapedImage(first as Modifier, second as Shape?, composer, updateChangedFlags(index or 1), flags)
            else -> ThresholdRow(
                first as ThresholdData,
                index,
                second as Function1<Int, Unit>,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
