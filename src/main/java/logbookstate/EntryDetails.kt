package logbookstate

import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.Entry

/**
 * A tapped logbook entry: the entry, its category, whether it is reverted, and its adapter
 * position in the list (null when unknown).
 */
data class EntryDetails(
    val entry: Entry,
    val category: Category?,
    val isReverted: Boolean,
    val position: Long?
)
