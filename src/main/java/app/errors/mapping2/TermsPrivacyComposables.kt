/*
 * Renders the terms and privacy screen in Compose. termsPrivacyScreen collects the view model's UI
 * state, resolves the title, and hands both to ScreenLambda inside the theme. showContent draws
 * the HTML body whenever its text is non-empty, then adds an error dialog and error-state UI for
 * UiState.Error, or a loading overlay for UiState.Loading, so already loaded text stays beneath
 * them. showHtmlText converts the HTML to spans and hosts them in a classic TextView built by
 * HtmlTextViewFactory. It also mirrors the plain string into a custom semantics property.
 */
package app.errors.mapping2

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.fleet.compose.ScreenLambda
import app.ui.components.LoadingComponents
import app.ui.dialogs.ConfirmDialog
import errorui.ErrorStateComposables
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.resources.AppResources
import app.terms.mapping.TermsPrivacyState

internal object TermsPrivacyComposables {
    /**
     * Custom semantics key that the delegated property below writes through, letting showHtmlText
     * attach a string to the text view's semantics node.
     */
    val formattedTextKey: SemanticsPropertyKey<String> = SemanticsPropertyKey("FormattedText")

    // Exposes the rendered HTML text to semantics, since the AndroidView text is not visible to Compose
    var SemanticsPropertyReceiver.formattedText by formattedTextKey

    @Composable
    internal fun showErrorContent(
        errorDisplayType: ErrorState,
        onErrorAction: () -> Unit,
        reloadTerms: () -> Unit,
    ) {
        // Only network errors get a dialog here; for every other ErrorState this function draws
        // nothing and leaves rendering to showErrorState.
        if (errorDisplayType is ErrorState.NetworkError) {
            when (errorDisplayType.errorCode) {
                // The fleet-disabled and wrong-role codes both call onErrorAction and differ only
                // in message and button text; any other network code shows a titled dialog whose
                // button calls reloadTerms instead.
                ApiErrorCode.APP_DISABLED_FOR_FLEET -> {
                    ConfirmDialog(
                        messageId = AppResources.StringResources.your_company_has_disabled_the_use_of_the_desc,
                        positiveButtonTextId = AppResources.StringResources.ok,
                        onPositiveHandler = { onErrorAction() },
                    )
                }

                ApiErrorCode.WRONG_ROLE -> {
                    ConfirmDialog(
                        messageId = AppResources.StringResources.you_are_not_currently_set_as_a_driver_desc,
                        positiveButtonTextId = AppResources.StringResources.log_out,
                        onPositiveHandler = { onErrorAction() },
                    )
                }

                else -> {
                    ConfirmDialog(
                        titleId = AppResources.StringResources.it_seems_that_we_can_not_log_you_desc,
                        messageId = AppResources.StringResources.it_seems_that_we_can_not_perform_this_desc,
                        positiveButtonTextId = AppResources.StringResources.ok,
                        onPositiveHandler = { reloadTerms() },
                    )
                }
            }
        }
    }

    @Composable
    internal fun showHtmlText(
        htmlText: String,
        modifier: Modifier
    ) {
        // Legacy mode separates block-level elements with blank lines, keeping the older
        // Html.fromHtml layout of paragraphs.
        val spannedText = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        // Order matters: background and padding come before fillMaxSize, and verticalScroll is
        // last, so the content scrolls inside the padded, coloured area.
        val scrollModifier = modifier
            .background(FordTheme.colors.background)
            .padding(8.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
        Column(
            modifier = scrollModifier,
            verticalArrangement = Arrangement.Top
        ) {
            val updatedModifier = Modifier.semantics {
                // toString drops the spans, so the semantics value holds only the visible
                // characters, without link or style information.
                formattedText = spannedText.toString()
            }
            // The factory only creates the view; update assigns the spans afterwards, so new text
            // can reach an existing TextView without rebuilding it.
            AndroidView(
                factory = HtmlTextViewFactory.factory,
                modifier = updatedModifier,
                update = { textView ->
                    textView.text = spannedText
                }
            )
        }
    }

    @Composable
    internal fun showContent(
        modifier: Modifier,
        state: UiState<TermsPrivacyState, ErrorState>,
        onErrorAction: () -> Unit,
        reloadTerms: () -> Unit,
    ) {
        if (state.data.htmlText.isNotEmpty()) {
            showHtmlText(
                htmlText = state.data.htmlText,
                modifier = modifier
            )
        }
        // The error is cast to ErrorState and passed to both renderers, so one network error can
        // produce the dialog and the showErrorState output together.
        if (state is UiState.Error) {
            (state.error as ErrorState).let {
                showErrorContent(
                    errorDisplayType = it,
                    onErrorAction = onErrorAction,
                    reloadTerms = reloadTerms,
                )
                ErrorStateComposables.showErrorState(
                    errorState = it,
                    onConnectivityErrorAction = onErrorAction,
                    onAuthorizationErrorAction = onErrorAction,
                    unit = Unit,
                )
            }
        }
        if (state is UiState.Loading) {
            LoadingComponents.LoadingOverlay()
        }
    }

    @Composable
    fun termsPrivacyScreen(
        viewModel: TermsPrivacyViewModel = hiltViewModel(),
    ) {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val titleId = uiState.value.data.titleId
        // A titleId of -1 is treated as "no title" and yields an empty string instead of a
        // resource lookup.
        val screenTitle = if (titleId != -1) stringResource(titleId) else ""

        FordTheme(false) {
            ScreenLambda(screenTitle, viewModel, uiState, 7).invoke(currentComposer, 0)
        }
    }
}
