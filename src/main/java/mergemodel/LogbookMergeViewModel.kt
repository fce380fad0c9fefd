package mergemodel

import com.melbevan.weldevex.lib.model.logbook.Entry

/** The logbook merge screen's view model, as its fragment and layout use it. */
interface LogbookMergeViewModel {
    /** Loads the entries again. */
    fun reloadEntries()

    /** Drops the entries picked so far. */
    fun clearTempSelection()

    /** Merges the picked entries into one. */
    fun mergeEntries()

    /** Picks [entry] for the merge, or drops it when it is picked already. */
    fun toggleEntrySelection(entry: Entry)
}
