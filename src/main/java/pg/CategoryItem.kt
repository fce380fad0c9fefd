package pg

import com.melbevan.weldevex.lib.model.logbook.Category

/** A logbook category in the stored filter state, with whether the filter selects it. */
data class CategoryItem(
    val category: Category,
    val selected: Boolean
)
