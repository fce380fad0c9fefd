package content

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.compose.state.AccessibilityScreen

/**
 * The composable content of a fragment's ComposeView, picked by [kind] and bound to [fragment].
 */
class FragmentContent(
    private val kind: Int,
    private val fragment: Fragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            // The screen takes the settings screen model from the provider; the fragment's own model
            // only applies the saved theme.
            22 -> AccessibilityScreen()
        }
    }
}
