package app.telemetry

import app.batch.BatchConfirmation
import accessibilitysettings.AccessibilityState
import app.export.actions.LogbookExportScreenUiState
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel
import java.time.Month
import kotlin.math.roundToLong

class DispatchLambda(
  private val kind: Int,
  private val value: Int,
  private val target: Any?,
) : (Any?) -> Any? {
  // Lambda: BatchConfirmation → Unit  (target = task: DataUploadTask)
  constructor(value: Int, task: DataUploadTask) : this(kind = 0, value = value, target = task)

  // kind 1: LogbookExportScreenUiState → LogbookExportScreenUiState  (captured = month: Month)
  // kind 2: AccessibilityState → AccessibilityState  (captured = viewModel: AccessibilityViewModel)
  constructor(captured: Any?, value: Int, kind: Int) : this(kind = kind, value = value, target = captured)

  /**
   * kind picks the branch; p1 and target are cast without a check, so a kind paired with the wrong
   * types throws ClassCastException.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {

    0 -> {
      val state = p1 as BatchConfirmation
      val task = target as DataUploadTask
      when (value) {
        // Shorten the upload delay, bounded below by minDelay
        9, 5, 4, 6, 3, 1 -> {
          state.complete(true)
          // With delay 5000 this gives 4500; repeated shrinking stops at minDelay.
          task.delay = Math.max(task.minDelay, (0.9 * task.delay).roundToLong())
        }

        // Lengthen the upload delay, bounded above by maxDelay
        8, 7, 2 -> {
          state.complete(false)
          // With delay 5000 this gives 5500; repeated growth stops at maxDelay.
          task.delay = Math.min(task.maxDelay, (1.1 * task.delay).roundToLong())
        }

        else -> throw NullPointerException()
      }
      // Unit is returned so this branch still fits the (Any?) -> Any? signature.
      Unit
    }

    1 -> {
      val state = p1 as LogbookExportScreenUiState
      // Pairs the captured month with value as selectedMonthYear; other fields keep p1's values.
      state.copy(selectedMonthYear = (target as Month) to value)
    }
    else -> {
      val state = p1 as AccessibilityState
      (target as AccessibilityViewModel).state.value.copy(selectedThemeDropDownItem = value)
    }

  }
}
