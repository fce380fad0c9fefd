package app.preview.states

/**
 * Shared no-op callback. Calling it does nothing and returns Unit.
 */
object NoOpUnitLambda : () -> Unit { override operator fun invoke() {} }
