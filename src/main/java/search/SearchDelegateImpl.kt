package search

import androidx.lifecycle.MutableLiveData

/** The delegate a view model passes its [SearchDelegate] calls to. */
open class SearchDelegateImpl : SearchDelegate {
    override val searchResults = MutableLiveData<Int>()
}
