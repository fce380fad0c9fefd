package app.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation3.StandaloneIssueUiState
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Padded body content for the category screen. It reads the view model's state and binds the
 * list's callbacks to that view model.
 */
class StandaloneCategoryContent2(val viewModel: StandaloneCategoryViewModel) :
    Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // Skip when the padding is unchanged and the composer allows skipping
        val dirty =
            if ((changed and 0xe) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // Bits 1–3 of changed describe paddingValues. When they are 0, the padding is compared
        // above, with 4 meaning changed and 2 unchanged. The 0x5b mask yields 18 only when padding
        // was marked unchanged.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Collection stops while the lifecycle is below STARTED.
            val state = viewModel.state.collectAsStateWithLifecycle()
            val modifier = Modifier.padding(paddingValues)
            val color = FordTheme.instance.getColors(composer).background
            // navigateUp is bound to action index 0, which calls logout(). The state cast throws
            // if the flow holds another type.
            CategoryList(
                modifier = modifier.background(color),
                state = state.value as StandaloneIssueUiState,
                onCategorySelected = ViewModelFunctionReference(viewModel, 0),
                navigateUp = ViewModelActionFunction(viewModel, 0),
                onRetry = ViewModelFunctionReference(viewModel, 1),
                composer,
                64,
            )
        }
    }
}
