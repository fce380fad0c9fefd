@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pelsavo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo as PelsaVoItem

class ListContentLambda private constructor(
    // Selects the composable to recompose: 0 for the tyre pressure content, otherwise the state view list.
    val kind: Int,
    val modifier: Modifier,
    val items: List<PelsaVoItem>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Both constructors take the same types in a different order. Swapping modifier and items here
     * selects the other composable (kind 1, the list).
     */
    constructor(modifier: Modifier, items: List<PelsaVoItem>, changed: Int) : this(1, modifier, items, changed)

    /**
     * Items-first order selects kind 0, the tyre pressure content.
     */
    constructor(items: List<PelsaVoItem>, modifier: Modifier, changed: Int) : this(0, modifier, items, changed)

    override fun invoke(
        composer: Composer,
        force: Int,
    ) = composeContent(composer, updateChangedFlags(changed or 0x1)) {
        when (kind) {
            0 -> PelsaVoContent(
                pelsaVoList = items,
                modifier = modifier,
            )
            // The list composable takes no modifier.
            else -> PelsaVoList(pelsaVoList = items)
        }
    }

    // Runs composable content with the given composer and change flags (invoke passes its captured
    // flags, not the ones it was called with).
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
