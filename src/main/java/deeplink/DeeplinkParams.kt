package deeplink

/** What a deep link asks the app to open. */
interface DeeplinkParams
