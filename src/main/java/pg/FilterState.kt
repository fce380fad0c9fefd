package pg

import cv.DateRange

/** The stored logbook filter: the categories with their selections, the date range and the list's order. */
data class FilterState(
    val categories: List<CategoryItem>,
    val dateRange: DateRange,
    val sortChoice: SortChoice = SortChoice.LATEST_FIRST
)
