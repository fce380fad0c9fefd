package com.melbevan.weldevex.feature.terms.conditions.view

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.termsconditions.ui.TermsTextAction
import app.ui.components.LoadingOverlay
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import termsviewmodel.TermsViewState

/** The terms the screen was opened with. */
val TermsAndConditionArgs.content: TermsConditions
    get() = termsConditions

/** The terms text, with the loading overlay over it while the screen loads. */
@Composable
fun TermsConditionsFragment.TermsContent(viewModel: TermsViewState) {
    val state by (viewModel as TermsConditionsViewModelImpl).uiState.collectAsState()
    val loading by loadingState
    FordTheme(false) {
        Box(Modifier.fillMaxSize().background(FordTheme.colors.backgroundTertiary)) {
            LazyColumn(Modifier.fillMaxSize(), content = TermsTextAction(Html.fromHtml(state.terms.text, 0), 1))
            if (loading) {
                LoadingOverlay()
            }
        }
    }
}
