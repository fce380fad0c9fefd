package pg

import com.melbevan.weldevex.lib.model.logbook.Category

/**
 * A logbook category in the stored filter state, with whether the filter selects it. The list
 * screen changes [selected] in place when it applies a selection to the stored filter.
 */
data class CategoryItem(
    val category: Category,
    var selected: Boolean
)
