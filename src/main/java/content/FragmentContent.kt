package content

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.compose.state.AccessibilityScreen
import com.melbevan.weldevex.feature.settings.accessibility.view.AccessibilityFragment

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
            22 -> AccessibilityScreen((fragment as AccessibilityFragment).viewModel)
        }
    }
}
