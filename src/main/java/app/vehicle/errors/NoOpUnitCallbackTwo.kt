/*
 * An empty callback, used to confirm the missing-vehicle-identifier dialog.
 */
package app.vehicle.errors

internal val noOpCallbackTwo: () -> Unit
    get() = {}
