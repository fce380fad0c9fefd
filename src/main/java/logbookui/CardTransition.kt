package logbookui

import com.google.android.material.transition.MaterialSharedAxis

/**
 * The logbook list's transition while a tapped card opens its details: a shared-axis transition
 * along [axis] (0 X, 1 Y, 2 Z), moving forward when [forward] is not 0.
 */
@Suppress("FunctionName")
fun CardTransition(axis: Int, forward: Int): MaterialSharedAxis = MaterialSharedAxis(axis, forward != 0)
