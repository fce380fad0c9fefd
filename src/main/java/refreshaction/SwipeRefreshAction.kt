package refreshaction

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melbevan.weldevex.feature.jalrerel.details.view.JalreRelDetailsFragment

/** A pull-to-refresh action, chosen by [kind]: 2 refreshes the diesel exhaust fluid details. */
class SwipeRefreshAction(private val kind: Int, private val fragment: JalreRelDetailsFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            2 -> fragment.binding.viewModel?.refreshJalreRel()
        }
    }
}
