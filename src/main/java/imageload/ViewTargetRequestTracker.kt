/*
 * Tracks image requests for one view and reacts to attach and detach events. When the view
 * attaches, the tracker marks itself attached and restarts its delegate. A startRequest call on
 * the main thread while that mark is set reuses the current holder once and clears the mark.
 * Otherwise, startRequest cancels the pending job and makes a new holder. Detaching disposes the
 * delegate but keeps it.
 */
package imageload

import android.os.Looper
import android.view.View
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

internal class ViewTargetRequestTracker(
) : View.OnAttachStateChangeListener {

    var job: Job? = null
    var delegate: ViewTargetRequestDelegate? = null

    private var isAttached: Boolean = false
    private var currentRequest: RequestHolder? = null

    @Synchronized
    fun startRequest(
        request: Deferred<ImageResult>
    ): RequestHolder {
        val currentRequest = currentRequest
        currentRequest?.apply {
            // Reuse needs both the main looper and an attach since the last start; clearing
            // isAttached makes the next call create a new holder.
            if (Looper.myLooper() == Looper.getMainLooper() && isAttached) {
                isAttached = false
                this.request = request
                return this
            }
        }
        // The old job is cancelled and dropped before the new holder replaces currentRequest.
        job?.cancel()
        job = null
        return RequestHolder().apply {
            this.request = request
            this@ViewTargetRequestTracker.currentRequest = this
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate nothing happens, and isAttached stays false.
        val delegate = delegate ?: return
        isAttached = true
        delegate.restart()
    }

    override fun onViewDetachedFromWindow(v: View) {
        // The delegate is disposed but not cleared, so a later attach can restart it.
        delegate?.dispose()
    }

}
