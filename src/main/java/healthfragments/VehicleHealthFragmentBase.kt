package healthfragments

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar
import healthscreen.HealthViewModel
import mainui.BaseActivity
import snackbar.SnackbarMessage
import snackbar.showMessageSnackbar

/**
 * The base of the vehicle health screen: the health screens' base, with the view models from the
 * main screen's factory, the toolbar title and the messages its view model's events show.
 */
abstract class VehicleHealthFragmentBase : VehicleDetailsFragmentBase() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? BaseActivity)?.viewModelFactory ?: super.defaultViewModelProviderFactory

    /** Sets the title of the screen's toolbar, when its view has one; null shows no title. */
    fun setToolbarTitle(title: String?) {
        view?.findViewById<FCSToolbar>(R.id.toolbar)?.setToolbarTitle(title.orEmpty())
    }

    /** Shows a remote control's message for its duration; a message without text shows nothing. */
    fun showControlEvent(message: SnackbarMessage) {
        showMessageSnackbar(message)
    }

    /** A failed call is shown with a way to load the screen again. */
    fun showApiError(errorCode: ApiErrorCode, viewModel: HealthViewModel) {
        Snackbar.make(requireView(), R.string.something_went_wrong, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { viewModel.refresh() }
            .show()
    }

    /** A failed network call is shown for a while. */
    fun showNetworkError(error: ErrorState) {
        Snackbar.make(requireView(), R.string.something_went_wrong, Snackbar.LENGTH_LONG).show()
    }
}
