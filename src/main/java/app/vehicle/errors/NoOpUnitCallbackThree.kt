/*
 * An empty callback, used as the confirm action for unknown network codes.
 */
package app.vehicle.errors

internal val noOpCallbackThree: () -> Unit
    get() = {}
