package logbookui

import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.Logbook
import logbookfilter.EntryListItem

/**
 * The rows of the logbook list: one [EntryListItem] per entry of [logbook], in its order, with the
 * category of [categories] whose id is the entry's classification (null when none matches).
 */
fun buildLogbookItems(logbook: Logbook, categories: List<Category>): List<Any> =
    logbook.logbookData.entries.map { entry ->
        EntryListItem(entry, categories.firstOrNull { it.id == entry.classification })
    }
