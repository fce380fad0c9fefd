package logbookview

import android.os.Parcelable
import com.melbevan.weldevex.feature.logbook.view.LogbookFragment
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModelImpl
import listadapter.ListState
import logbookadapter.LogbookCategoriesAdapter
import logbookadapter.LogbookEntriesAdapter
import logbookbinding.FragmentLogbookBinding
import snackbar.SnackbarMessage
import snackbar.showMessageSnackbar

/**
 * What the logbook list does with each value it observes, chosen by [kind]: 0 a categorize dialog
 * result, 1 a menu dialog result, 2 the screen state, 3 a snackbar, 4 the badge state, 5 a merge
 * event, 6 the entries, 7 the category filter, 8 the displayed state. The list's layout has no
 * view for the screen, badge, merge or displayed states, and the menu dialog passes nothing back,
 * so those values change nothing on the screen.
 */
class LogbookFragmentObserver(
    private val fragment: LogbookFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // A categorized entry changes the rows, so the displayed entries are loaded again.
            0 -> (fragment.viewModel as LogbookViewModelImpl).loadDisplayedEntries()
            1, 2, 4, 5, 8 -> Unit
            3 -> fragment.showMessageSnackbar(value as SnackbarMessage)
            // The postponed enter transition starts once the rows are in, and the merge state
            // follows the new rows.
            6 -> {
                val binding = fragment.getBinding() as FragmentLogbookBinding? ?: return
                (binding.recyclerView.adapter as LogbookEntriesAdapter?)?.submitList((value as ListState?)?.items)
                fragment.startPostponedEnterTransition()
                LogbookFragment.updateSelectionState(fragment)
            }
            7 -> {
                val binding = fragment.getBinding() as FragmentLogbookBinding? ?: return
                @Suppress("UNCHECKED_CAST")
                (binding.filterRecyclerView.adapter as LogbookCategoriesAdapter?)?.submitList(value as List<Parcelable>?)
            }
            else -> throw IllegalStateException("Unknown observer kind: $kind")
        }
    }
}
