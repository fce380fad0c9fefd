package logbookviewmodel

/** The position of the selected category in the list. */
data class SelectedCategoryIndex(val index: Int)
