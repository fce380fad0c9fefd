package app.errors.mapping2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.issues.compose.ViewModelFunctionReference
import app.terms.mapping.TermsPrivacyState
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Content composable for the Terms and Privacy screen.
 *
 * Renders the screen content for the current UI state, padded by the given [PaddingValues].
 *
 * @param viewModel Terms and Privacy ViewModel for handling actions
 * @param uiState Current UI state containing the screen data and loading state
 * @return Composable content with state-based rendering
 */
internal fun TermsPrivacyContent(
    viewModel: TermsPrivacyViewModel,
    uiState: State<UiState<TermsPrivacyState, ErrorState>>,
): @Composable (PaddingValues) -> Unit = { padding ->
    val modifier = Modifier.padding(padding)
    TermsPrivacyComposables.showContent(
        modifier = modifier,
        state = uiState.value,
        onErrorAction = ViewModelFunctionReference(viewModel, 1),
        reloadTerms = ViewModelFunctionReference(viewModel, 2),
    )
}
