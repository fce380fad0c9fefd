package imageload

import kotlinx.coroutines.Deferred

/** The load a view target currently runs: the request [ViewTargetRequestTracker] last started. */
internal class RequestHolder {
    var request: Deferred<ImageResult>? = null
}
