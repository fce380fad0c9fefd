/*
 * A shared function object that does nothing when invoked.
 */
package app.ui.components

object NoOpLambda : () -> Unit { override fun invoke() {} }
