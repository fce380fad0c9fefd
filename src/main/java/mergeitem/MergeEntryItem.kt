package mergeitem

import com.melbevan.weldevex.lib.model.logbook.Entry

/**
 * One row of the merge list: the entry, whether it is picked, whether it can be picked now (it is
 * picked or next to a picked one), whether tapping it may change it (not for an entry inside the
 * picked run), and its category's name.
 */
data class MergeEntryItem(
    val entry: Entry,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isToggleable: Boolean,
    val categoryName: String?
)
