package logbookfilter

/** A logbook category in the filter, and whether the filter selects it; see [pg.CategoryItem]. */
typealias FilterCategory = pg.CategoryItem
