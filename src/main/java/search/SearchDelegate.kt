package search

import androidx.lifecycle.LiveData

/** The search calls a view model hands to its delegate. */
interface SearchDelegate {
    /** The file type picked for the export: 0 for Excel, 1 for CSV. */
    val searchResults: LiveData<Int>
}
