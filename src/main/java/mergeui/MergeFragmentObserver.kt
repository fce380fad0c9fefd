package mergeui

import android.view.View
import com.melbevan.weldevex.feature.logbook.merge.view.LogbookMergeFragment
import listadapter.ListState
import mergeadapter.LogbookMergeAdapter
import mergebinding.FragmentLogbookMergeBinding
import mergeitem.MergeEntryItem
import mergemodel.MergeEmptyState
import snackbar.SnackbarMessage
import snackbar.showMessageSnackbar

/**
 * The merge screen's observers, picked by [kind]: 0 takes the loading state (an empty state hides
 * the entry list), 1 shows a snackbar, 2 puts the content's rows into the entry list.
 */
class MergeFragmentObserver(
    private val fragment: LogbookMergeFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = fragment.getBinding() as FragmentLogbookMergeBinding
        when (kind) {
            0 -> binding.entryRecyclerView.visibility = if (value == MergeEmptyState) View.GONE else View.VISIBLE
            1 -> fragment.showMessageSnackbar(value as SnackbarMessage)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = (value as ListState).items as List<MergeEntryItem>
                (binding.entryRecyclerView.adapter as LogbookMergeAdapter).submitItems(items)
            }
            else -> throw IllegalStateException("No merge screen observer of kind $kind")
        }
    }
}
