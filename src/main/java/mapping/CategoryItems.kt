package mapping

import com.melbevan.weldevex.lib.model.logbook.Category

import logbookfilter.FilterCategory

/** The categories as list items, none selected. */
fun List<Category>.toCategoryItems(): List<FilterCategory> = map { FilterCategory(it, false) }
