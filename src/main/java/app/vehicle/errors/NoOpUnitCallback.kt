/*
 * An empty callback, used as the confirm action for GenericError dialogs.
 */
package app.vehicle.errors

internal val noOpCallback: () -> Unit
    get() = {}
