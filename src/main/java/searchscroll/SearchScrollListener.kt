package searchscroll

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's scroll listener, dispatched on [kind]. Kind 1: once the user starts dragging the list of
 * the fragment [first], the soft keyboard closes.
 */
class SearchScrollListener(private val kind: Int, private val first: Any) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val view = (first as Fragment).view ?: return
                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
