package content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.compose.state.AccessibilityScreen
import consent.ui.ConsentRoute

/**
 * The composable content of a fragment's ComposeView, picked by [kind] and bound to [fragment].
 * It is the compiled form of a composable lambda, (Composer, changed flags), as f_2.N takes it: a
 * class declared over `@Composable () -> Unit` gets no bridge for the function interface's invoke.
 */
class FragmentContent(
    private val kind: Int,
    private val fragment: Fragment
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The consent options take the consent screen's model from the provider.
            21 -> compose(composer, changed) { ConsentRoute() }
            // The screen takes the settings screen model from the provider; the fragment's own model
            // only applies the saved theme.
            22 -> compose(composer, changed) { AccessibilityScreen() }
        }
    }

    // Runs composable content with the given composer and change flags.
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
