package filterview

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar
import mainui.DataBoundScreenFragment
import navigation.Navigator

/**
 * The base of the logbook filter screen: its content is the data-bound layout
 * fragment_logbook_filter, and [bindViews] runs once the view exists.
 */
abstract class LogbookFilterBaseFragment :
    DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_logbook_filter, bindsLifecycle = false) {

    /** The binding of the current view; null while there is none. */
    val viewBindings: ViewDataBinding?
        get() = bindingOrNull()

    override fun onBindingViewCreated() {
        bindViews()
    }

    /** Binds the screen's views to its view model. */
    abstract fun bindViews()

    /**
     * Leaves the screen for the one below it on the back stack, telling that screen (the logbook
     * list, which reads "key_filter_result") to apply the stored filter.
     */
    fun navigateBackWithBackstack(navController: Navigator) {
        navController.previousBackStackEntry?.savedStateHandle?.set("key_filter_result", true)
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
