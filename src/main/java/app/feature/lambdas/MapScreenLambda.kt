/*
 * Composable wrapper that draws ClusteringToggle with the stored map-enabled and interactive flags
 * and zoom state, and routes each action it emits to onAction.
 */
package app.feature.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState

class MapScreenLambda(
    private val isMapEnabled: Boolean,
    private val isInteractive: Boolean,
    private val onAction: ViewModelMethodReference,
    private val zoomState: MutableFloatState,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        ClusteringToggle(isMapEnabled, isInteractive, { onAction(it) }, zoomState)
    }
}
