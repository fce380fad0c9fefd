package productivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.productivity.ProductivityScreen
import com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel
import com.melbevan.weldevex.feature.productivity.presentation.view.ProductivityFragment
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel

/**
 * The composable content of the productivity screen's ComposeView, picked by [kind]: 1 the
 * productivity screen, its view model from the fragment's (the activity's) factory and the badges
 * from the activity's, as the bottom navigation shows them.
 */
class ProductivityContent(
    private val fragment: ProductivityFragment,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> compose(composer, changed) {
                ProductivityScreen(
                    viewModel = viewModel<ProductivityViewModel>(),
                    badgesViewModel = viewModel<BadgesViewModel>(fragment.requireActivity())
                )
            }
        }
    }

    // Runs composable content with the given composer and change flags.
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
