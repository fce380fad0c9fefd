/*
 * A shared do-nothing click handler, passed wherever taps should have no effect.
 */
package app.health.ui

internal val noOpUnitAction: () -> Unit = {}
