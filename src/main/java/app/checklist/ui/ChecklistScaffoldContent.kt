/*
 * Builds the checklist body that is placed inside a Scaffold. It collects the view model's UI
 * state with lifecycle awareness and reads the token, progress and submission values from the view
 * model's state holders. It then hands these, together with newly created callback objects, to
 * ChecklistScreen.
 */
package app.checklist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checklist5.ChecklistUiState
import app.lambdas.ViewModelActionFunction
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class ChecklistScaffoldContent(val viewModel: ChecklistViewModel) : (PaddingValues, Composer, Int) -> Unit {

   override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
      // Wraps Content so that it runs with the Composer and flags supplied by the Scaffold.
      val body: @Composable () -> Unit = { Content(paddingValues) }
      @Suppress("UNCHECKED_CAST")
      (body as (Composer, Int) -> Unit).invoke(composer, changed)
   }

   /**
    * The callback objects are created again on every composition of Content.
    */
   @Composable
   private fun Content(paddingValues: PaddingValues) {
      // collectAsStateWithLifecycle pauses collection while the lifecycle is below started, so the
      // screen keeps the last value it received.
      val state = viewModel.uiState.collectAsStateWithLifecycle()
      val token = viewModel.userToken.value
      val uiState = state.value as UiState<*, ErrorState>
      // Padding is applied before background, so the theme background fills only the area inside
      // the scaffold padding.
      val modifier = Modifier.padding(paddingValues).background(FordTheme.colors.background)
      val progress = viewModel.progress.value
      val maxProgress = viewModel.maxProgress.value
      val submittable = viewModel.isSubmittable.value
      val submitting = viewModel.isChecklistBeingSubmitted.value
      // This fails if the state's data is null or is not a ChecklistUiState.
      val showChecklistSubmitted = ((state.value as UiState<*, ErrorState>).data as ChecklistUiState).showChecklistSubmitted
      // showChecklistSubmitted fills the validated argument; action ids go by position: 12
      // submits, 13 navigates up, 15 and 14 log out.
      ChecklistScreen(
         token,
         uiState,
         modifier,
         progress,
         maxProgress,
         submittable,
         submitting,
         showChecklistSubmitted,
         ViewModelActionFunction(viewModel, 12),
         ChecklistCallbacks(viewModel, 0),
         ChecklistScreenLambda(viewModel, 1),
         ChecklistStateHandler(viewModel, 0),
         ChecklistStateHandler(viewModel, 1),
         ChecklistCallbacks(viewModel, 1),
         ViewModelActionFunction(viewModel, 13),
         ViewModelActionFunction(viewModel, 15),
         ViewModelActionFunction(viewModel, 14),
      )
   }
}
