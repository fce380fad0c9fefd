package termsview

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.findNavController
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.terms.conditions.view.TermsConditionsFragment
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import dialogs.apiErrorMessage
import dialogs.showAlertDialog
import mainui.MainScreenFragment
import navargs.NavArgsProvider
import terms.conditions.TermsConditionsEvent

/**
 * The terms screens' base: takes the view models from the main screen's factory, sets the screen
 * up once its view exists, and answers the view model's events, errors and loading.
 */
abstract class BaseTermsFragment : MainScreenFragment() {

    /** Whether the screen shows its loading overlay. */
    val loadingState = mutableStateOf(false)

    override fun injectFields() {
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        (this as TermsConditionsFragment).navArgsProvider = NavArgsProvider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** Sets the screen up: toolbar, observers and back handling. */
    open fun setupViews() {
    }

    /** Sets the title the activity shows for this screen; null shows none. */
    fun setupToolbar(title: CharSequence?) {
        requireActivity().title = title
    }

    /**
     * The terms were accepted, or the user logged out: either way the screen goes back to the
     * splash screen below it, which starts its flow again.
     */
    fun observeLiveEvents(event: TermsConditionsEvent) {
        findNavController().popBackStack()
    }

    /** Shows a reported error: a user outside any fleet is told so, any other error generally. */
    fun observeErrorEvents(errorCode: ApiErrorCode) {
        showAlertDialog(fragment = this, errorTxtId = apiErrorMessage(errorCode), positiveButtonTxtId = R.string.ok)
    }

    fun observeLoading(loading: Boolean) {
        loadingState.value = loading
    }
}
