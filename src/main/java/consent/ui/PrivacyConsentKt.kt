/*
 * Shows a privacy consent screen with a heading, a description, an HTML link text, and Accept and
 * Decline buttons, plus error and loading layers drawn over it. ConsentRoute collects the view
 * model's UiState and passes it, with callbacks, to ConsentStateContent. That function always
 * draws ConsentContent and then adds an error or loading layer based on the state's subtype.
 * Button presses come back up as a Boolean, and the route forwards only the first one to the view
 * model until an error action clears its guard.
 */
package consent.ui

import app.resources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.LoadingOverlay
import app.ui.components.ButtonComposables.OutlinedButtonItem
import app.ui.components.ButtonComposables.SelectableButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordAppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import errorui.ErrorStateComposables.showErrorState

@Composable
fun ConsentContent(
    onPrivacyConsentSelected: (Boolean) -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
    modifier: Modifier,
) {
    // The string is read here because stringResource is composable and cannot be called inside the
    // non-composable update lambda below, which only parses it as HTML.
    val chagned = stringResource(StringResources.you_can_always_change_your_desc)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .background(FordTheme.colors.backgroundColor)
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text(
            text = stringResource(id = StringResources.all_we_need_is_your_consent),
            style = MaterialTheme.typography.headlineLarge,
            color = FordTheme.colors.contentColor,
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
        )
        Text(
            text = stringResource(id = StringResources.necessary_cookies_are_essential_desc),
            style = MaterialTheme.typography.bodyLarge,
            color = FordTheme.colors.contentColor,
            modifier = Modifier.padding(top = 16.dp),
        )

        // toArgb packs the Compose colors into ARGB Ints, the color form used by the classic
        // Android view system hosted below.
        val selectedLinkColor = FordTheme.colors.textColor.toArgb()
        val unselectedLinkColor = FordTheme.colors.linkColor.toArgb()

        // The factory builds the view once and receives the privacy policy callback. Update runs
        // after creation and again on recomposition, replacing the text with the legacy-mode HTML
        // parse of the same string.
        AndroidView(
            factory = LinkTextFactory(
                selectedLinkColor,
                unselectedLinkColor,
                navigateToPrivacyPolicy,
            ),
            update = { textView ->
                textView.text = HtmlCompat.fromHtml(chagned, FROM_HTML_MODE_LEGACY)
            })
        Spacer(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier
                .padding(bottom = 32.dp),
        )
        // Accept reports true to the caller, which decides whether it is forwarded.
        SelectableButton(
            buttonArgs = ButtonArgs(
                text = stringResource(id = StringResources.accept),
                onClick = { onPrivacyConsentSelected(true) },
            ),
        )
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 64.dp),
        ) {
            // Decline reports false. Its Box adds 32dp of space above the button and 64dp below
            // it.
            OutlinedButtonItem(
                buttonArgs = ButtonArgs(
                    text = stringResource(id = StringResources.decline),
                    onClick = { onPrivacyConsentSelected(false) },
                ),
            )
        }
    }
}

@Composable
public fun ConsentStateContent(
    state: UiState<*, ErrorState>,
    onPrivacyConsentSelected: (Boolean) -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
    modifier: Modifier,
    onErrorClicked: () -> Unit,
    logout: () -> Unit,
) {
    // The content is composed first, so the error or loading UI composed after it draws on top of
    // it, not in its place.
    ConsentContent(
        onPrivacyConsentSelected,
        navigateToPrivacyPolicy,
        modifier,
    )

    // Error and Loading are checked separately. Any other state shows the content alone.
    // Connectivity and generic errors share one retry callback, while authorization errors log
    // out.
    if (state is UiState.Error) {
        showErrorState(
            errorState = state.error as ErrorState,
            onConnectivityErrorAction = onErrorClicked,
            onAuthorizationErrorAction = logout,
            onGenericErrorAction = onErrorClicked,
        )
    }
    if (state is UiState.Loading) {
        LoadingOverlay()
    }
}

@Composable
fun ConsentRoute(model: ConsentOptionsViewModel = hiltViewModel()) {
    // Ignores repeated selections until an error resets the flag
    val consentSent = remember { mutableStateOf(false) }
    // The theme is fixed to light whatever the system setting.
    FordAppTheme(isDarkTheme = false) {
        // Reading value each recomposition makes the screen follow every new UiState while the
        // lifecycle is active.
        ConsentStateContent(
            state = model.uiState.collectAsStateWithLifecycle().value,
            onPrivacyConsentSelected = { accepted ->
                if (!consentSent.value) {
                    // The flag is set before the call, so a second press is dropped. For example,
                    // Accept then Decline sends only true. Because the flag is kept with remember,
                    // leaving composition starts it over at false.
                    consentSent.value = true
                    // Only this first press after a reset reaches the view model.
                    model.onPrivacyConsentSelected(accepted)
                }
            },
            navigateToPrivacyPolicy = { model.navigateToPrivacyPolicy() },
            modifier = Modifier,
            onErrorClicked = {
                consentSent.value = false
                model.checkUserTypeAndNavigate()
            },
            logout = { model.logout() },
        )
    }
}
