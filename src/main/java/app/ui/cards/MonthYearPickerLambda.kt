/*
 * Supplies three shared two-argument lambdas for month-year picker previews, picked by kind. One
 * ignores a month-year selection. The other two build composable content with fixed sample data
 * and run it with the Composer and change flags they receive. The month-year content passes the
 * ignoring lambda back in as its selection callback, and both dialogs' dismiss actions call a
 * reset lambda that only returns Unit.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.cards.PickerComponents.MonthYearDialog as YearMonthDialogWithSelections
import app.ui.cards.YearPickerDialog as YearPickerDialogWithSelections
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

class MonthYearPickerLambda private constructor(private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // No-op - ignore month change in preview
            }
            // Lists all twelve months with full names in the default locale, preselects February
            // 2023 and offers 2022 to 2024, each labelled by its plain number.
            1 -> {
                // Content lambda for YearMonthDialogWithSelections
                val content: @Composable () -> Unit = {
                    val months = Month.entries.toTypedArray().toList()
                    val monthItems = months.map { it to it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }

                    YearMonthDialogWithSelections(
                        MonthYearPickerData(
                            preSelected = Month.FEBRUARY to 2023,
                            months = monthItems,
                            years = listOf(2022, 2023, 2024).map { it to it.toString() },
                        ),
                        onMonthYearSelected = ignoreMonthChange,
                        onDismiss = { ResetCallbackLambda.unitResult() },
                    )
                }
                // The first argument must be a Composer and the second an Int, or the casts throw.
                invokeContent(content, p1 as Composer, p2 as Int)
            }
            else -> {
                // previewContent lambda for YearPickerDialogWithSelections
                val content: @Composable () -> Unit = {
                    YearPickerDialogWithSelections(
                        YearPickerData(2023, listOf(2022, 2023, 2024)),
                        NoOpIntCallback,
                        { ResetCallbackLambda.unitResultAlt() },
                    )
                }
                // Shows 2023 selected among 2022 to 2024, with a selection callback that does
                // nothing.
                invokeContent(content, p1 as Composer, p2 as Int)
            }
        }
    }

    companion object {
        val ignoreMonthChange = MonthYearPickerLambda(0)
        val pickerContent = MonthYearPickerLambda(1)
        val previewContent = MonthYearPickerLambda(2)

        // Runs composable content with the composer and change flags this lambda receives
        @Suppress("UNCHECKED_CAST")
        private fun invokeContent(content: @Composable () -> Unit, composer: Composer, changed: Int) {
            (content as (Composer, Int) -> Unit).invoke(composer, changed)
        }
    }
}
