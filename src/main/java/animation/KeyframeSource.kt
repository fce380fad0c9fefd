package animation

import keyframe.Keyframe

/** The keyframes of one animated value, looked up by progress. */
interface KeyframeSource {
    fun isEmpty(): Boolean

    /** Whether the value at [progress] differs from the last one handed out. */
    fun hasChanged(progress: Float): Boolean

    fun currentKeyframe(): Keyframe<*>

    /** The progress at which the first keyframe starts. */
    fun startProgress(): Float

    /** The progress at which the last keyframe ends. */
    fun endProgress(): Float

    /** Whether the value at [progress] is the cached one. */
    fun isCached(progress: Float): Boolean
}
