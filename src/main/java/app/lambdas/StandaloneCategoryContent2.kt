/*
 * Supplies the padded content of a screen backed by a StandaloneCategoryViewModel. invoke forwards
 * the padding, composer and mask to Content, and Content collects the view model's state and
 * renders CategoryList. Clicks and events route back through indexed function references.
 */
package app.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation3.StandaloneIssueUiState
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class StandaloneCategoryContent2(val viewModel: StandaloneCategoryViewModel) :
    Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val body: @Composable (PaddingValues) -> Unit = { Content(it) }
        // A compiled composable lambda: a checked cast to the three-argument function type refused it.
        (body as ComposableLambda).invoke(paddingValues, composer, changed)
    }

    @Composable
    private fun Content(paddingValues: PaddingValues) {
        // Collection follows the lifecycle, so values stop arriving while the screen is below the
        // started state, and each new value recomposes Content.
        val state = viewModel.state.collectAsStateWithLifecycle()
        // Padding comes before background in the chain, so the theme color fills only the area
        // inside the padding.
        val modifier = Modifier.padding(paddingValues)
        val color = FordTheme.colors.background
        // onAuthorizationError is bound to action index 0, which calls logout(). The state cast
        // throws if the flow holds another type.
        CategoryList(
            modifier = modifier.background(color),
            state = state.value as StandaloneIssueUiState,
            onCategoryClicked = { ViewModelFunctionReference(viewModel, 0)(it) },
            onAuthorizationError = ViewModelActionFunction(viewModel, 0),
            onEvent = { ViewModelFunctionReference(viewModel, 1)(it) },
        )
    }
}
