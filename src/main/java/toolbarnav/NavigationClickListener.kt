package toolbarnav

import android.app.Activity
import android.view.View

import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar

/** A toolbar's navigation click: hides the keyboard, then runs [action]. */
class NavigationClickListener(
    private val toolbar: FCSToolbar,
    private val activity: Activity,
    private val action: () -> Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        FCSToolbar.hideKeyboardAndGoBack(toolbar, activity) { action() }
    }
}
