/*
 * Lets one composable lambda type draw any of three screens. It keeps a modifier, a ui state and
 * two callbacks typed as Any, and on invoke it casts them to the types the chosen content needs.
 * Kind 0 expects a DispatchLambda and a ViewModelAction, and kind 1 expects two
 * ViewModelFunctionReference values.
 */
package evtalia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.issues.compose.ViewModelFunctionReference
import app.logbook.edit.DispatchLambda
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import notification.settings.ui.ViewModelActionReference
import app.vehiclehealth.MimeDexStateContent
import app.terms.mapping.TermsPrivacyState
import com.melbevan.weldevex.feature.oil.life.model.MimeDexUiState
import app.errors.mapping2.TermsPrivacyComposables

// Shared content callback; kind selects which screen content is drawn.
internal class MapComposableLambda(
    private val modifier: Modifier,
    private val state: UiState<*, ErrorState>,
    private val success: Any,
    private val showCallback: Any,
    private val changed: Int,
    private val kind: Int,
) : @Composable () -> Unit {
    /**
     * Fixes kind to 2, so content built this way always draws MimeDexStateContent with
     * ViewModelActionReference callbacks.
     */
    constructor(
        state: UiState<*, ErrorState>,
        success: ViewModelActionReference,
        showCallback: ViewModelActionReference,
        modifier: Modifier,
        changed: Int,
    ) : this(modifier, state, success, showCallback, changed, kind = 2)

    @Composable
    override operator fun invoke() {
        // Each branch casts success and showCallback itself. A callback of the wrong type throws
        // ClassCastException only when this content is composed, not when it is constructed.
        when (kind) {
            // Kind 0 draws message details, passing success as the live map click and showCallback
            // as the refresh action.
            0 -> MessageDetailsContent.StateContent(
                modifier = modifier,
                uiState = state,
                onClickLiveMap = success as DispatchLambda,
                onRefreshClick = showCallback as ViewModelAction,
            )

            // The cast to UiState<TermsPrivacyState, ErrorState> is unchecked because generics are
            // erased, so a wrong data type surfaces only where the content reads it.
            1 -> TermsPrivacyComposables.showContent(
                modifier = modifier,
                state = state as UiState<TermsPrivacyState, ErrorState>,
                onErrorAction = success as ViewModelFunctionReference,
                reloadTerms = showCallback as ViewModelFunctionReference,
            )

            else -> MimeDexStateContent(
                state = state as UiState<MimeDexUiState, ErrorState>,
                onConnectivityError = success as ViewModelActionReference,
                onAuthorisationError = showCallback as ViewModelActionReference,
                modifier = modifier,
            )
        }
    }
}
