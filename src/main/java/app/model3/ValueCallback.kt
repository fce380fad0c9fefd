package app.model3

/**
 * Marks a holder that pairs a value source with the callback run when it changes.
 */
interface ValueCallback
