package app.issues.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.feature.lambdas.DriverSafetyCardLambda as ViewModelActionLambda
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import issues.ui.EvmeTecUiState
import kotlin.jvm.internal.Lambda

/**
 * Scaffold content of the existing issues screen: applies the padding and theme background
 * and wires the content callbacks to [viewModel].
 */
class IssuesContentLambda(
    @JvmField val viewModel: EvmeTecViewModel,
    @JvmField val uiState: State<*>,
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) = composeContent(composer, changed) {
        // Padding comes before background, so the theme background fills only the padded area.
        val modifier = Modifier.padding(padding)
        // Reading uiState.value here makes this content recompose when the state changes. A
        // value that is not EvmeTecUiState throws. Action mode 1 emits
        // AddIssuesContinuation, and reference mode 0 binds logout.
        EvmeTecContent(
            modifier.background(FordTheme.colors.background),
            uiState.value as EvmeTecUiState,
            IssuesActionLambda(viewModel, 1),
            ViewModelFunctionReference(viewModel, 0),
            ViewModelActionLambda(viewModel, 1),
            ViewModelActionLambda(viewModel, 2),
            ViewModelActionLambda(viewModel, 3),
        )
    }

    // Runs composable content with the composer and change flags this callback was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
