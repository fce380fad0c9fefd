/*
 * Stateless singleton () -> Unit whose invoke does nothing, a shared no-op callback.
 */
package app.preview.states

object NoOpUnitLambda1 : () -> Unit { override operator fun invoke() {} }
