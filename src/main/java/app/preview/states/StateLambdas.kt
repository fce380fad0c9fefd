package app.preview.states

import androidx.compose.runtime.Composable
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Crossfade contents shared by the screens that animate between the states of one item.
 */
object StateLambdas {
    /** Draws the state handed in by Crossfade with [VehicleStateContentLambda]. */
    @Suppress("UNCHECKED_CAST")
    val lambdaLock: @Composable (UiState<*, ErrorState>) -> Unit = { state ->
        VehicleStateContentLambda(state as UiState<Any?, ErrorState>)
    }
}
