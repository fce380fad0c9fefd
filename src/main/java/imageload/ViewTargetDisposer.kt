/*
 * Disposes the tracker's delegate and clears it, so a later attach event finds no delegate to
 * restart.
 */
package imageload

internal class ViewTargetDisposer(
    private val tracker: ViewTargetRequestTracker
) {

    fun dispose() {
        tracker.delegate?.dispose()
        tracker.delegate = null
    }
}
