/*
 * Renders one of two screen bodies from untyped arguments, with the variant picking which
 * composable receives them. Variant 0 draws the logbook export content and any other value draws
 * the debug settings content. The state and the six callbacks are stored as Any and cast on every
 * composition. The caller must pass objects of the types the chosen branch expects, or composition
 * fails with a ClassCastException.
 */
package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.battery.status.SwitchLambda
import app.debugsettings.ui.DebugSettingsContent
import app.export.actions.LogbookExportScreenUiState
import app.lambdas.ViewModelActionFunction
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class ExportScreenContent(
    private val variant: Int,
    private val state: Any,
    private val modifier: Modifier,
    private val onFifthAction: Any,
    private val onFirstAction: Any,
    private val onSecondAction: Any,
    private val onThirdAction: Any,
    private val onFourthAction: Any,
    private val onSixthAction: Any,
) {

    @Composable
    operator fun invoke() {
        // The callback slots do not map in the same order in both branches: for example,
        // onFifthAction becomes the switch callback here but the first DebugConfigData callback in
        // the debug branch.
        if (variant == 0) {
            ExportContent(
                state as LogbookExportScreenUiState,
                modifier,
                onFirstAction as ViewModelActionLambda,
                onSecondAction as ViewModelActionFunction,
                onThirdAction as ViewModelActionLambda,
                onFourthAction as MonthSelectLambda,
                onFifthAction as SwitchLambda,
                onSixthAction as MonthSelectLambda,
            )
        } else {
            // Because generic types are erased, these casts check only UiState and the function
            // arity; a wrong type argument fails later, when the value or callback is used.
            DebugSettingsContent(
                state as UiState<*, ErrorState>,
                modifier,
                onFifthAction as (DebugConfigData) -> Unit,
                onThirdAction as (String) -> Unit,
                onFourthAction as (String) -> Unit,
                onFirstAction as () -> Unit,
                onSixthAction as (DebugConfigData) -> Unit,
                onSecondAction as () -> Unit,
            )
        }
    }
}
