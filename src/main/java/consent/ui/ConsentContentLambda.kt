package consent.ui

import app.lambdas.ViewModelActionFunction
import app.lambdas.ViewModelFunctionReference
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel

class ConsentContentLambda(
    val viewModel: ConsentOptionsViewModel
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(values: PaddingValues, composer: Composer, changed: Int) = composeContent(composer, changed) {
        // The state flow's current value is the first state, so content never composes without one.
        val uiState = viewModel.uiState.collectAsState().value
        ConsentStateContent(
            uiState,
            ViewModelFunctionReference(viewModel, 3) as (Boolean) -> Unit,
            ViewModelActionFunction(viewModel, 5),
            Modifier.padding(values),
            ViewModelActionFunction(viewModel, 6),
            ViewModelActionFunction(viewModel, 7)
        )
    }

    // Runs composable content with the composer and change flags this callback was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
