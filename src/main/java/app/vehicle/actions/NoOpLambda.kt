/*
 * Singleton no-argument function that does nothing when invoked, usable as a placeholder callback.
 */
package app.vehicle.actions

object NoOpLambda : () -> Unit { override fun invoke() {} }
