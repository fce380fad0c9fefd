package com.melbevan.weldevex.feature.privacy.consent.introduction.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModelImpl
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import consent.introduction.ui.ConsentIntroductionContent
import consentintro.ConsentIntroductionViewModel

/** The consent introduction, in the app theme; Continue goes to the view model. */
@Composable
fun IntroductionRoute(viewModel: ConsentIntroductionViewModel) {
    val impl = viewModel as ConsentIntroductionViewModelImpl
    FordTheme(false) {
        ConsentIntroductionContent(Modifier, impl::onContinueClicked)
    }
}
