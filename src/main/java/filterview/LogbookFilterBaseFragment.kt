package filterview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar
import mainui.MainScreenFragment
import navigation.Navigator

/**
 * The base of the logbook filter screen: its content is the data-bound layout
 * fragment_logbook_filter, and [bindViews] runs once the view exists.
 */
abstract class LogbookFilterBaseFragment : MainScreenFragment() {

    /** The binding of the current view; null while there is none. */
    var viewBindings: ViewDataBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_logbook_filter, container, false)
        viewBindings = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBindings = null
    }

    /** Binds the screen's views to its view model. */
    abstract fun bindViews()

    /** Leaves the screen for the one below it on the back stack. */
    fun navigateBackWithBackstack(navController: Navigator) {
        navController.popBackStack()
    }

    /** Inflates [menuId] into this toolbar and hands the id of each tapped item to [menuItemListener]. */
    fun FCSToolbar.setupMenu(menuId: Int, menuItemListener: (Int) -> Unit) {
        setupMenu(menuId, clickListener = { menuItem ->
            menuItemListener(menuItem.itemId)
            true
        })
    }
}
