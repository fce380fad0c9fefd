/*
 * Composable content that renders a remote button in one of two forms, and passes the same state
 * and callbacks to either form.
 */
package animationutil

import androidx.compose.runtime.Composable

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonUiState

/**
 * Holds the inputs given at construction, and contentKind is read again on every invocation to
 * choose the composable.
 */
class RemoteButtonContentLambda(
    val state: RemoteButtonUiState,
    val onClick: () -> Unit,
    val onLongPressedBegin: () -> Unit,
    val onLongPressedFinished: () -> Unit,
    val changedFlags: Int,
    val contentKind: Int
) : @Composable () -> Unit {
    /**
     * A contentKind of 0 selects crossfadeButton and every other value selects RemoteButton.
     */
    @Composable
    override fun invoke() {
        when (contentKind) {
            0 -> crossfadeButton(
                state,
                onClick,
                onLongPressedBegin,
                onLongPressedFinished
            )

            else -> RemoteButton(
                state,
                onClick,
                onLongPressedBegin,
                onLongPressedFinished
            )
        }
    }
}
