package app.config

import com.datadog.android.rum.tracking.ViewTrackingStrategy

/**
 * A RUM option of [ConfigurationBuilder], chosen by [kind]: 4 tracks user interactions through
 * the given gestures tracker, 5 tracks views with the given strategy.
 */
class DispatchLambda(
    private val kind: Int,
    private val builder: ConfigurationBuilder,
    private val value: Any
) : () -> Unit {

    override fun invoke() {
        builder.rumConfig = when (kind) {
            4 -> builder.rumConfig?.copy(gesturesTracker = value)
            5 -> builder.rumConfig?.copy(viewTrackingStrategy = value as ViewTrackingStrategy)
            else -> throw IllegalArgumentException("Unknown RUM option $kind")
        }
    }
}
