package app.debugsettings.ui

import androidx.compose.runtime.MutableState

// Each variant sets the flag to a fixed value.
internal class BackNavigation(
    private val isVisible: MutableState<Boolean>,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Types 0, 4, 5, 8, 10, 12 and 13 show; every other type hides.
            0, 4, 5, 8, 10, 12, 13 -> isVisible.value = true
            else -> isVisible.value = false
        }
    }
}
