package exportview

import analytics.Analytics
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import exportviewmodel.ExportLogbookViewModel
import exportviewmodel.MissingExportInput
import logbookexportbinding.FragmentExportLogbookBinding
import mainui.DataBoundScreenFragment
import navigation.Navigator

/**
 * The base of the logbook export screen: its content is the data-bound layout
 * fragment_export_logbook, its view models come from the main screen's factory, and [bindViews]
 * runs once the view exists.
 */
abstract class ExportLogbookBaseFragment : DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_export_logbook) {

    /** The binding of the current view; null while there is none. */
    val viewBindings: ViewDataBinding?
        get() = bindingOrNull()

    override fun onBindingViewCreated() {
        bindViews()
    }

    /** Binds the screen's views to its view model. */
    abstract fun bindViews()

    /** Leaves the screen for the one below it on the back stack. */
    @Suppress("UNUSED_PARAMETER")
    fun navigateBackWithBackstack(navController: Navigator, analytics: Analytics) {
        navController.popBackStack()
    }

    /** The export cannot start without a date range and a file name. */
    @Suppress("UNUSED_PARAMETER")
    fun onExportError(error: MissingExportInput) {
        Snackbar.make(requireView(), R.string.select_date_range, Snackbar.LENGTH_LONG).show()
    }

    /** A finished export is confirmed; a failed one is shown with a way to try again. */
    fun onExportSuccess(result: ErrorState, viewModel: ExportLogbookViewModel) {
        if (result == ErrorState.NoError) {
            Snackbar.make(requireView(), R.string.youve_successfully_exported_your_logbook, Snackbar.LENGTH_LONG).show()
        } else {
            Snackbar.make(requireView(), R.string.logbook_could_not_be_exported, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.try_again) { viewModel.onRetry() }
                .show()
        }
    }

    /** The picked file type is stored on the binding as its text form. */
    fun onSearch(fileType: Int) {
        (viewBindings as FragmentExportLogbookBinding).selectedFileType = fileType.toString()
    }
}
