package app.compose3

/**
 * A single shared instance serves any (String) -> Unit callback whose value is not needed.
 */
object NoOpStringLambda : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally ignores the input.
    }
}
