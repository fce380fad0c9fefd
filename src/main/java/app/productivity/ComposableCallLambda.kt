/*
 * Serves as one function object for several different composable calls, with the kind tag fixed at
 * construction deciding which composable invoke runs. Each branch casts first and second back to
 * the types its call needs, so the tag and the stored values must match or the cast throws. Most
 * branches wrap the call in a composable body and run it with the given composer, passing change
 * flags built from a stored int with its lowest bit set. The file-level suppression is what lets
 * it use the Compose runtime's internal ComposableLambda and updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import app.preview.ThresholdData
import app.preview.ThresholdRow
import app.reflect.Placeholder as ShapedImage
import app.ui.cards.ItemList
import app.ui.components.BadgeContent
import app.ui.components.TabRowWithTabs
import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState

class ComposableCallLambda : (Composer, Int) -> Unit {
    /**
     * Selects the branch in invoke. The first constructor always sets it to 2, while the other two
     * take it from tag.
     */
    val kind: Int
    /**
     * The roles of index and flags depend on the kind. Kinds 1, 4 and 5 use index as the source of
     * the change flags, and the other kinds use flags.
     */
    val index: Int
    val flags: Int
    /**
     * Holds the first call argument, kept untyped and cast back in invoke.
     */
    val first: Any?
    val second: Any?

    constructor(
        index: Int,
        modifier: Modifier,
        lambda: ComposableLambda,
        flags: Int
    ) {
        // This constructor serves only the tab row call, so its kind is fixed to 2.
        kind = 2
        this.index = index
        this.first = modifier
        this.second = lambda
        this.flags = flags
    }

    /**
     * Takes a function as second, which fits the kinds whose call gets a callback or content.
     */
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
        when (kind) {
            // The expression flags or 1 sets the lowest bit, so for example 6 becomes 7, before
            // updateChangedFlags adjusts the value.
            0 -> compose(composer, updateChangedFlags(flags or 1)) {
                ChecklistCard(first as ChecklistTileState, index, second as ProductivityActionLambda)
            }
            // This branch calls showBadge directly with the composer, without the wrapper, and
            // passes flags as its final argument.
            1 -> BadgeContent.showBadge(first as Modifier, second as Int?, composer, updateChangedFlags(index or 1), flags)
            2 -> compose(composer, updateChangedFlags(flags or 1)) {
                TabRowWithTabs(index, first as Modifier, second as @Composable () -> Unit)
            }
            3 -> compose(composer, updateChangedFlags(flags or 1)) {
                ItemList(first as List<Any?>, index, second as Function1<Int, Unit>)
            }
            4 -> compose(composer, updateChangedFlags(index or 1)) {
                NotificationItemComposables.SettingItem(first as ListItemStandardData, second as String)
            }
            // A null shape takes the default, the plain rectangle.
            5 -> compose(composer, updateChangedFlags(index or 1)) {
                ShapedImage(first as Modifier, second as Shape? ?: RectangleShape)
            }
            else -> compose(composer, updateChangedFlags(flags or 1)) {
                ThresholdRow(first as ThresholdData, index, second as Function1<Int, Unit>)
            }
        }
    }

    // Runs composable content with the given composer and change flags.
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
