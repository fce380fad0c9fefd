package com.melbevan.weldevex.feature.oil.life.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.asFlow
import app.vehiclehealth.MimeDexStateContent
import com.melbevan.weldevex.feature.oil.life.model.MimeDexUiState
import com.melbevan.weldevex.feature.oil.life.model.MimeDexUiState.Companion.toScreenData
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModelImpl
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import oillife.MimeDexViewModel

/**
 * The oil life content of the fragment screen: loading until the oil life or an error arrives. The
 * error view's action asks the screen for a retry through the view model's dialog state.
 */
@Composable
fun MimeDexRoute(viewModel: MimeDexViewModel) {
    val impl = viewModel as MimeDexViewModelImpl
    val mimeDex by remember(impl) { impl.mimeDexState.asFlow() }.collectAsState(null)
    val error by remember(impl) { impl.errorState.asFlow() }.collectAsState(null)
    val data = mimeDex?.toScreenData() ?: MimeDexUiState.initial()
    val currentError = error
    val state: UiState<MimeDexUiState, ErrorState> = when {
        currentError != null -> UiState.Error(data, currentError)
        mimeDex == null -> UiState.Loading(data)
        else -> UiState.Content(data)
    }
    val askRetry = { impl.dialogState.value = true }
    FordTheme(false) {
        MimeDexStateContent(
            state = state,
            onConnectivityError = askRetry,
            onAuthorisationError = askRetry,
            modifier = Modifier,
        )
    }
}
