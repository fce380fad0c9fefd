package sh

import com.melbevan.weldevex.lib.model.logbook.Category

/** A logbook category as the filter screen shows it, with whether it is selected. */
data class SelectableCategory(
    val category: Category,
    val selected: Boolean
)
