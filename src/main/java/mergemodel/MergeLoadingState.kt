package mergemodel

/** Whether the merge screen shows its loading indicator. */
data class MergeLoadingState(val isLoading: Boolean)

/** The merge screen has no entries to show. */
object MergeEmptyState
