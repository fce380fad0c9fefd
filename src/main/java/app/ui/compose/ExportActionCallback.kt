package app.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.composables.MonthSelectLambda
import app.composables.invoke
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel
import java.time.Month

// `kind` selects the action: 0 forwards `index` only while the flag is set, 1 exports the logbook,
// anything else stores `index` in the state and forwards the stored value.
class ExportActionCallback(
    private val kind: Int,
    private val index: Int,
    private val target: Any,
    private val callback: Any?
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // The flag is read when invoked, not at construction, so later changes to it take
                // effect.
                if ((target as MutableState<Boolean>).value) {
                    (callback as (Int) -> Unit)(index)
                }
            }

            // A null month is the yearly export, sent again as the yearly tab's Export button sends it.
            1 -> if (callback == null) MonthSelectLambda(target as LogbookExportViewModel, 1)(
                target.state.value.copy(selectedYear = index), 1
            ) else (target as LogbookExportViewModel).exportLogbook(
                callback as Month,
                index
            )

            else -> {
                // The write happens before the callback, so the callback and any state readers
                // already see index.
                val state = target as MutableIntState
                state.intValue = index
                (callback as (Int) -> Unit)(state.intValue)
            }
        }
    }
}
