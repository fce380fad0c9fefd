package logbookfilter

import com.melbevan.weldevex.lib.model.logbook.Category

/** A logbook category in the filter, and whether the filter selects it. */
data class FilterCategory(val category: Category, var isSelected: Boolean)
