package com.melbevan.weldevex.feature.settings.terms.privacy.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.errors.mapping2.TermsPrivacyComposables
import app.ui.components.LoadingOverlay
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModelImpl
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import termsprivacyvm.TermsPrivacyContent
import termsprivacyvm.TermsPrivacyViewModel
import uistate.LoadingViewState
import uistate.ViewState

/** The settings screens' frame: the app theme over the whole screen, the content in a column. */
@Composable
fun HeaderedLayout(content: @Composable () -> Unit) {
    FordTheme(false) {
        Column(Modifier.fillMaxSize().background(FordTheme.colors.background)) {
            content()
        }
    }
}

/** The title, the text below it, and the loading overlay while the text loads. */
@Composable
fun TermsAndPrivacyView(viewModel: TermsPrivacyViewModel) {
    val state by (viewModel as TermsPrivacyViewModelImpl).uiState.collectAsState()
    val viewState = state as ViewState<*>
    val content = viewState.data as TermsPrivacyContent
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // The placeholder content has no title (-1).
            if (content.titleId != -1) {
                Text(
                    text = stringResource(content.titleId),
                    modifier = Modifier.padding(16.dp),
                    color = FordTheme.colors.textPrimary,
                    style = MaterialTheme.typography.headlineLarge,
                )
            }
            TermsPrivacyComposables.showHtmlText(content.htmlText, Modifier)
        }
        if (viewState is LoadingViewState<*>) {
            LoadingOverlay()
        }
    }
}
