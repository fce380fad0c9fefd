package deeplink

/** A deep link that waits in the cache until a screen acts on it. */
data class PendingDeeplink(val params: DeeplinkParams?)
