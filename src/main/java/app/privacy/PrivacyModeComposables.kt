/*
 * Builds the privacy mode screen: a scaffold whose top bar shows the privacy status title with a
 * navigation action bound to the view model. The content fills the scaffold's inner area and draws
 * the view model's current state. Mode changes and save clicks are forwarded to the view model as
 * events.
 */
package app.privacy

import actions.TopBarAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.api.OnPrivacyModeChanged
import app.api.OnSaveClicked
import com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel.DriverPrivacyModeViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
internal fun PrivacyModeScaffold(viewModel: DriverPrivacyModeViewModel) {
    Scaffold(
        topBar = {
            com.bumptech.glide.d.b(
                stringResource(R.string.privacy_status),
                onNavigationClick = TopBarAction(viewModel, 21),
            )
        },
    ) {
        // State is collected with lifecycle awareness, so collection follows the lifecycle owner.
        val state = viewModel.state.collectAsStateWithLifecycle()
        // Padding with the scaffold's inner values keeps content clear of the top bar; both
        // callbacks wrap the chosen type in an event.
        PrivacyModeContent(
            Modifier
                .fillMaxSize()
                .padding(it)
                .background(FordTheme.colors.background),
            state.value,
            { type -> viewModel.onEvent(OnPrivacyModeChanged(type)) },
            { type -> viewModel.onEvent(OnSaveClicked(type)) },
        )
    }
}
