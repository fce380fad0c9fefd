/*
 * Functional interface extending () -> Unit, with three distinct no-op instances.
 */
package app.compose2

fun interface UnitLambda : () -> Unit {
    companion object {
        val DEFAULT_INSTANCE = UnitLambda {}
        val SECOND_INSTANCE = UnitLambda {}
        val THIRD_INSTANCE = UnitLambda {}
    }
}
