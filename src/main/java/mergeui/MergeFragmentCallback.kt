package mergeui

import androidx.navigation.fragment.NavHostFragment
import com.melbevan.weldevex.feature.logbook.merge.view.LogbookMergeFragment
import mergeadapter.LogbookMergeAdapter
import mergeitem.MergeEntryItem

/**
 * The merge screen's callbacks, picked by [kind]: 1 builds the entry list's adapter, 2 takes a
 * tapped entry row and has the view model pick or drop its entry, 4 leaves the screen.
 */
class MergeFragmentCallback(
    private val fragment: LogbookMergeFragment,
    private val kind: Int
) : () -> Any?, (MergeEntryItem) -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> LogbookMergeAdapter()
        4 -> NavHostFragment.findNavController(fragment).popBackStack()
        else -> throw IllegalStateException("No merge screen callback of kind $kind")
    }

    override fun invoke(item: MergeEntryItem): Any? = when (kind) {
        2 -> fragment.viewModel.toggleEntrySelection(item.entry)
        else -> throw IllegalStateException("No merge screen row callback of kind $kind")
    }
}
