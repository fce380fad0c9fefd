package nav

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import dialogs.apiErrorMessage
import errordialog.ErrorDialog

/**
 * Carries out what a settings screen's view model hands on: navigation events go to the main
 * screen's navigation, errors and the error dialog are shown over the activity.
 */
class ViewHelper(private val activity: FragmentActivity) {

    private var dialog: AlertDialog? = null

    /** A navigation event leads to its destination; other events change nothing on screen. */
    fun handleEvent(event: Any?) {
        if (event is NavDirections) {
            activity.findNavController(R.id.main_nav_host_fragment).navigate(event)
        }
    }

    /**
     * Shows an API error: a user outside any fleet is told so, any other error generally. Where
     * the view model holds an error dialog, OK dismisses it.
     */
    fun handleError(errorCode: ApiErrorCode, viewModel: Any?) {
        show(apiErrorMessage(errorCode)) { (viewModel as? ErrorDialog)?.dismissDialog() }
    }

    /** Shows the general error dialog while [visible] is true, and closes it when false. */
    fun handleDialog(visible: Boolean?) {
        if (visible == true) {
            show(R.string.it_seems_that_we_can_not_perform_this_desc) {}
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }

    private fun show(message: Int, onOk: () -> Unit) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onOk() }
            .show()
    }
}
