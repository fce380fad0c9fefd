package wallbox

/** Asks the wallbox screen to load [url] in its web view. */
data class WallboxUrlEvent(val url: String)
