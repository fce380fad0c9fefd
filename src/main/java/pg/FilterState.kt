package pg

import cv.DateRange

/** The stored logbook filter: the categories with their selections and the date range. */
data class FilterState(
    val categories: List<CategoryItem>,
    val dateRange: DateRange
)
