@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animationutil

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonUiState

class RemoteButtonContentLambda(
    val state: RemoteButtonUiState,
    val onClick: () -> Unit,
    val onLongPressedBegin: () -> Unit,
    val onLongPressedFinished: () -> Unit,
    val changedFlags: Int,
    val contentKind: Int
) : ((Composer, Int) -> Unit) {
    /**
     * A contentKind of 0 selects crossfadeButton and every other value selects RemoteButton. Both
     * receive the stored flags with the low bit set, not the incoming changed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (contentKind) {
            0 -> crossfadeButton(
                state,
                onClick,
                onLongPressedBegin,
                onLongPressedFinished,
                composer,
                updateChangedFlags(changedFlags or 0b1)
            )

            else -> RemoteButton(
                state,
                onClick,
                onLongPressedBegin,
                onLongPressedFinished,
                composer,
                updateChangedFlags(changedFlags or 0b1)
            )
        }
    }
}
