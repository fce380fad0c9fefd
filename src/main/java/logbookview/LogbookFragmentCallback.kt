package logbookview

import com.melbevan.weldevex.feature.logbook.view.LogbookFragment
import logbookadapter.LogbookCategoriesAdapter
import logbookadapter.LogbookEntriesAdapter
import logbookstate.EntryDetails

/**
 * The logbook list's callbacks, chosen by [kind]: 0 makes the entries adapter, 1 the categories
 * adapter, 2 opens the details of a tapped entry.
 */
class LogbookFragmentCallback(
    private val fragment: LogbookFragment,
    private val kind: Int
) : () -> Any, (EntryDetails) -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> LogbookEntriesAdapter()
        1 -> LogbookCategoriesAdapter()
        else -> throw IllegalStateException("Unknown callback kind: $kind")
    }

    override fun invoke(details: EntryDetails): Any = when (kind) {
        2 -> fragment.navigateToDetails(details)
        else -> throw IllegalStateException("Unknown callback kind: $kind")
    }
}
