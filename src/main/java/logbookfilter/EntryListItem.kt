package logbookfilter

import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.Entry

/** A logbook entry row of the list, with the category its classification names (null when none). */
data class EntryListItem(val entry: Entry, val category: Category?)
