/*
 * Holds the arguments for one of two section layouts, an info card or a tab row, and draws
 * whichever one its public constructor set up.
 */
package app.fleet.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.TabRow

/**
 * One Int field is shared: it holds the image resource id in the card form and the selected tab
 * index in the tab form.
 */
internal class SectionContent private constructor(
    private val imageResOrIndex: Int,
    private val title: String?,
    private val body: String?,
    private val onClick: (() -> Unit)?,
    private val modifier: Modifier?,
    private val onSelect: ((Int) -> Unit)?,
    private val items: List<String>?,
) : @Composable () -> Unit {

    constructor(imageResId: Int, title: String, body: String, onClick: () -> Unit) :
        this(imageResId, title, body, onClick, null, null, null)

    constructor(modifier: Modifier, selectedIndex: Int, onSelect: (Int) -> Unit, items: List<String>) :
        this(selectedIndex, null, null, null, modifier, onSelect, items)

    // Draws the info card or the tab row, depending on which constructor was used.
    @Composable
    override fun invoke() {
        // A null modifier marks the card form. The !! assertions hold because each public
        // constructor fills exactly the fields its branch reads.
        if (modifier == null) {
            InfoCard(imageResOrIndex, title!!, body!!, onClick!!)
        } else {
            TabRow(modifier, imageResOrIndex, onSelect!!, items!!)
        }
    }
}
