/*
 * Holds every argument of one ChecklistScreen call, so the screen can be composed again from
 * nothing but a Composer and a flag word. The callbacks are stored under wildcard function types
 * and cast back to their concrete classes on each invoke. Because the constructor parameters are
 * typed as those classes, the casts back succeed for any instance built through this constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checklist.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lambdas.ViewModelActionFunction
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

// Recomposes the checklist screen with the arguments it was first called with.
class ChecklistContent(
   val token: String,
   val uiState: UiState<*, ErrorState>,
   val modifier: Modifier,
   val progress: Int,
   val maxProgress: Int,
   val submittable: Boolean,
   val submitting: Boolean,
   val validated: Boolean,
   onNavigateUp: ViewModelActionFunction,
   onPositive: ChecklistCallbacks,
   onCategorySelected: ChecklistScreenLambda,
   onIssueResolved: ChecklistStateHandler,
   onIssueUnresolved: ChecklistStateHandler,
   onReportIssue: ChecklistCallbacks,
   onAddIssue: ViewModelActionFunction,
   onOpenHistory: ViewModelActionFunction,
   onSubmit: ViewModelActionFunction,
   val changed: Int,
   val default: Int
) : (Composer, Int) -> Unit {
   /**
    * Each of these fields is assigned from the constructor parameter of the same name, which has
    * the concrete callback type that invoke casts back to.
    */
   val onNavigateUp: Function0<*> = onNavigateUp
   val onPositive: Function3<*, *, *, *> = onPositive
   val onCategorySelected: Function2<*, *, *> = onCategorySelected
   val onIssueResolved: Function2<*, *, *> = onIssueResolved
   val onIssueUnresolved: Function2<*, *, *> = onIssueUnresolved
   val onReportIssue: Function3<*, *, *, *> = onReportIssue
   val onAddIssue: Function0<*> = onAddIssue
   val onOpenHistory: Function0<*> = onOpenHistory
   val onSubmit: Function0<*> = onSubmit

   /**
    * The force argument is ignored; the stored changed flags are used instead.
    */
   override fun invoke(composer: Composer, force: Int) {
      // The lambda only wraps the ChecklistScreen call, so that it can be run with an explicit
      // Composer below.
      val body: @Composable () -> Unit = {
         ChecklistScreen(
            token,
            uiState,
            modifier,
            progress,
            maxProgress,
            submittable,
            submitting,
            validated,
            onNavigateUp as ViewModelActionFunction,
            onPositive as ChecklistCallbacks,
            onCategorySelected as ChecklistScreenLambda,
            onIssueResolved as ChecklistStateHandler,
            onIssueUnresolved as ChecklistStateHandler,
            onReportIssue as ChecklistCallbacks,
            onAddIssue as ViewModelActionFunction,
            onOpenHistory as ViewModelActionFunction,
            onSubmit as ViewModelActionFunction
         )
      }
      // The cast treats the composable lambda as a function of a Composer and change flags. OR-ing
      // with 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts them; for
      // example, stored flags of 4 become 5 first.
      @Suppress("UNCHECKED_CAST")
      (body as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
   }
}
