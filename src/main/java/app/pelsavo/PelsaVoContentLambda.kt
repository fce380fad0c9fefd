package app.pelsavo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.LoadingComponents
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import errorui.ErrorStateComposables

class PelsaVoContentLambda(
    val state: UiState<*, ErrorState>,
    val viewModel: PelsaVoViewModel,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changedFlags: Int,
    ) {
        var changed = changedFlags
        // Record whether the padding values changed unless the caller already knows.
        if (changed and 0xe == 0) {
            changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skips only when no recompose is forced, the padding is unchanged and the composer
        // permits skipping.
        if (changed and 0x5b == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // The list is always drawn, whatever the state. Error and loading content are layered
            // after it, on top.
            val items = state.getData() as List<PelsaVoItem>
            PelsaVoScreen.PelsaVoContent(
                items = items,
                composer = composer,
                modifier = Modifier.padding(paddingValues),
                changed = 0x8,
            )

            // The error dialog sits in its own replaceable group, so appearing and disappearing
            // doesn't disturb the positions of later composables.
            composer.startReplaceableGroup(-1142563652)
            if (state is UiState.Error) {
                ErrorStateComposables.showErrorState(
                    errorState = state.error as ErrorState,
                    onClick = viewModel::onStartOrderClick,
                    onRetryButtonClick = viewModel::onRetryFromErrorState,
                    secondaryButtonListener = viewModel::onSecondaryLibButtonClick,
                    composer = composer,
                    changed = 0x8,
                    changed1 = 0x10,
                )
            }

            composer.endReplaceableGroup()

            // Drawn last so the overlay covers the list while loading.
            if (state is UiState.Loading) {
                LoadingComponents.LoadingOverlay(
                    composer = composer,
                    changed = 0,
                    changed1 = 7,
                )
            }
        }
    }
}
