/*
 * Builds the terms and conditions screen in Compose. The screen entry gets its view model from
 * Hilt, keeps a remembered logout-dialog flag, and passes both to a screen lambda inside the
 * theme. The content composable casts the state's data to terms and always draws the body. It then
 * adds an error state or a loading overlay, depending on the state's type. The body shows the HTML
 * terms in a scrolling list above a checkbox, whose local state alone decides whether the continue
 * button is enabled.
 */
package app.termsconditions.ui

import android.text.Html
import android.text.Spanned
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lambdas.ViewModelActionFunction
import app.ui.content.CallbackInvoker
import app.ui.compose.SetStateLambda
import app.ui.content.ScreenComposableLambda
import app.ui.components.ButtonArgs
import app.ui.components.LoadingOverlay
import app.ui.components.SelectableButton
import app.resources.StringResources
import app.listitem.ListItemControlCheckbox as ListItemControl
import app.listitem.ListItemControlCheckboxData
import errorui.ErrorStateComposables.showErrorState
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun TermsConditionsScreen(termsConditionsViewModel: TermsConditionsViewModel = hiltViewModel()) {
    // Remembered so the flag survives recomposition; it starts false, so no dialog shows until
    // something sets it.
    val showLogoutDialog = remember { mutableStateOf(false) }
    // The screen lambda is called directly with the current composer, so its UI is composed as
    // part of this call.
    FordTheme(false) { ScreenComposableLambda(4, showLogoutDialog, termsConditionsViewModel)(currentComposer, 0) }
}

@Composable
fun TermsAndConditionsBody(
    text: String,
    modifier: Modifier,
    onConfirmClicked: ViewModelActionFunction
) {
    // This is not remembered, so the HTML is parsed again on every recomposition of the body.
    val formattedText: Spanned = Html.fromHtml(text, 0)
    val modifier2: Modifier = modifier.background(FordTheme.colors.backgroundTertiary)
    // The tick state is local to the body, so it starts unchecked and resets whenever the body
    // leaves composition.
    val isChecked = remember { mutableStateOf(false) }
    val preparedModifier: Modifier = modifier2
    Column(preparedModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Weight 1 gives the list all height left after the checkbox and button, so those stay
        // fixed below while the text scrolls.
        LazyColumn(Modifier.weight(1f), content = TermsTextAction(formattedText, 1))
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // "i_accept_the_terms_and_conditions"
            val rStringResource: String = androidx.compose.ui.res.stringResource(StringResources.i_accept_the_terms_and_conditions)
            // Reading the value here makes this block recompose when the checkbox state changes.
            val boolean: Boolean = isChecked.value
            ListItemControl(
                ListItemControlCheckboxData(
                    rStringResource,
                    isChecked = boolean,
                    onClicked = remember { SetStateLambda(isChecked, 1) },
                    showDivider = false
                )
            )
            Box(Modifier.padding(top = 32.dp, bottom = 64.dp).fillMaxWidth(), Alignment.Center) {
                // "continue_button"
                val rStringResource2: String =
                    androidx.compose.ui.res.stringResource(StringResources.continue_button)
                // The button is enabled only while the box is ticked, so onConfirmClicked can only
                // be reached after ticking it.
                val boolean2: Boolean = isChecked.value
                SelectableButton(
                    ButtonArgs(
                        text = rStringResource2,
                        onClick = onConfirmClicked,
                        isEnabled = boolean2
                    )
                )
            }
        }
    }
}


@Composable
fun TermsConditionsContent(
    uiState: UiState<*, ErrorState>,
    modifier: Modifier,
    onConfirmClicked: ViewModelActionFunction,
    onConnectivityErrorClicked: ViewModelActionFunction,
    logout: ViewModelActionFunction,
    onBackPressed: () -> Unit
) {
    BackHandler(
        onBack = remember(onBackPressed) { CallbackInvoker(onBackPressed, 7) }
    )
    // The cast is not nullable, so every state passed in, Loading and Error included, must carry
    // TermsConditions data.
    val termsConditions: TermsConditions =  uiState.data as TermsConditions
            TermsAndConditionsBody(termsConditions.text, modifier, onConfirmClicked)
    // The error and loading checks are separate from the body, so the terms stay composed while
    // either one is shown.
    if (uiState is UiState.Error) {
        val errorState: ErrorState = uiState.error as ErrorState
        showErrorState(errorState, onConnectivityErrorClicked, logout)
    }
    if (uiState is UiState.Loading) {
        LoadingOverlay()
    }
}
