/*
 * Renders a notifications screen whose content follows the view model's UI state. Route collects
 * the state flow and hands each value to Content, which shows a skeleton list while loading, the
 * loaded view for content, and an error view with retry for anything else. LoadedContent then
 * picks between an empty-state view and the full list using the showEmptyContent flag.
 */
package evtalia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.AppResources
import com.melbevan.weldevex.feature.message.centre.model.EvtaLiaUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object EvtaLiaScreen {

    @Composable
    fun Route(
        viewModel: EvtaLiaViewModel = hiltViewModel(),
    ) {
        // Collection runs only while the lifecycle is at least STARTED, so updates pause in the
        // background; each new value recomposes Content.
        val state by viewModel.state.collectAsStateWithLifecycle()
        FordTheme(false) {
            Content(modifier = Modifier, viewModel = viewModel, state = state)
        }
    }

    @Composable
    fun Content(
        modifier: Modifier,
        viewModel: EvtaLiaViewModel,
        state: UiState<EvtaLiaUiState, ErrorState>
    ) {
        // The Box builds its own Modifier, so the caller's modifier reaches only the child
        // composables, not this padded background.
        Box(
            modifier = Modifier
                .background(color = FordTheme.colors.background)
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxSize()
        ) {
            when (state) {
                is UiState.Loading -> SkeletonPlaceholders.SkeletonList(modifier = modifier)
                is UiState.Content -> {
                    LoadedContent(
                        modifier = modifier,
                        viewModel = viewModel,
                        state = state
                    )
                }

                else -> NotificationsErrorState.ErrorState { viewModel.retry() }
            }
        }
    }

    @Composable
    fun LoadedContent(
        modifier: Modifier,
        viewModel: EvtaLiaViewModel,
        state: UiState<EvtaLiaUiState, ErrorState>
    ) {
        // When the flag is true the empty view replaces the list and the view model is not passed
        // down.
        if (state.data.showEmptyContent) {
            EmptyNotificationsContent.EmptyNotificationsState(
                modifier = modifier
            )
        } else {
            EvtaLiaScreens.showEvtaLia(
                modifier = modifier,
                viewModel = viewModel,
                state = state,
            )
        }
    }
    @Composable
    fun Heading() {
        Text(
            text = stringResource(AppResources.StringResources.notifications),
            modifier = Modifier
                .padding(top = 54.dp, bottom = 8.dp),
            color = FordTheme.colors.textPrimary,
            style = MaterialTheme.typography.displayMedium,
        )
    }
}
