/*
 * Draws one of three fixed pieces chosen by slot: the add-vehicle plus icon, the search top bar,
 * or a scaffold built from shared composable lambdas.
 */
package mitenex.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

// One content holder for three shared slots; the slot index picks what is drawn.
class BrowseSlotContent(private val slot: Int) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 have their own branches, so slot 2 and any out-of-range value both draw the
        // scaffold.
        when (slot) {
            0 -> Icon(
                painter = painterResource(id = AppResources.Drawables.ic_plus),
                contentDescription = "add vehicle",
                tint = FordTheme.colors.addIconTint
            )
            1 -> com.bumptech.glide.d.b(
                title = "Search for vehicle",
                onNavigationClick = BrowseCallbacks.onNavigationClick,
                actions = ComposableLambdas.searchActions
            )
            else -> Scaffold(topBar = ComposableLambdas.searchTopBar, content = ComposableLambdas.actionContent)
        }
    }

    /**
     * One shared instance per slot, so callers reuse these instead of building new holders;
     * scaffoldSlot relies on the else branch.
     */
    companion object {
        @JvmField val iconSlot: BrowseSlotContent = BrowseSlotContent(0)
        @JvmField val searchSlot: BrowseSlotContent = BrowseSlotContent(1)
        @JvmField val scaffoldSlot: BrowseSlotContent = BrowseSlotContent(2)
    }
}
