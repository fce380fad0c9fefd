package wallbox

import events.SingleLiveEvent

/** The wallbox charging screen's view model: the URLs its web view is to load. */
interface WallboxWebViewViewModel {
    val urlEvents: SingleLiveEvent<WallboxUrlEvent>
}
