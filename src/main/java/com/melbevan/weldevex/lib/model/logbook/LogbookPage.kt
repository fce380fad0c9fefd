/*
 * Holds one page of logbook trips with its paging data: current, next and previous page strings,
 * plus page size and count.
 */
package com.melbevan.weldevex.lib.model.logbook

data class LogbookPage(
    val pageInfo: PageInfo,
    val logbookTrips: List<LogbookTrip>
) {
    data class PageInfo(
        val currentPage: String,
        val nextPage: String?,
        val previousPage: String?,
        val pageSize: Int,
        val pageCount: Int
    ) {
        companion object {
            const val INITIAL = ""
        }
    }
}
