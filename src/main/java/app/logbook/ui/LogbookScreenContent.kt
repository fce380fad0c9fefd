/*
 * Wraps the logbook screen in a pull-to-refresh container whose refreshing flag comes from
 * uiState. Its content draws a Scaffold, then a BottomSheetData2 holding the intro screen, with
 * visibility read through both levels of dialogVisible. Tapping OK and dismissing the sheet both
 * call dismissIntroSheet.
 */
package app.logbook.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.logbook.state.LogBookScreenUiState
import app.ui.components.BottomSheetData2
import app.ui.components.PullRefreshContainer
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel

@Composable
fun LogbookScreenContent(
    uiState: State<LogBookScreenUiState>,
    viewModel: LogbookViewModel,
    dialogVisible: MutableState<State<Boolean>>
) {
    // The refresh lambda reads uiState.value at the moment of the pull, so refresh gets the latest
    // state rather than the state from composition.
    PullRefreshContainer(
        isRefreshing = uiState.value.isRefreshing,
        dispatch = { viewModel.refresh(uiState.value) },
        content = {
            Scaffold { paddingValues ->
                ScaffoldContent(uiState, viewModel)(paddingValues)
            }
            // Intro bottom sheet drawn over the logbook screen
            c_2.a(
                BottomSheetData2(
                    content = { LogbookIntroScreen(onClick = { viewModel.dismissIntroSheet() }) },
                    isVisible = dialogVisible.value.value,
                    onDismiss = { viewModel.dismissIntroSheet() },
                    shouldDragHandleOverlapContent = false
                )
            )
        }
    )
}
