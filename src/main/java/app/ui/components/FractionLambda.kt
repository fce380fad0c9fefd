/*
 * Invoking it returns num divided by denom as a float. A zero denominator gives Infinity or NaN
 * instead of throwing.
 */
package app.ui.components

internal class FractionLambda(private val num: Int, private val denom: Int) : () -> Float {
    override fun invoke(): Float {
        return num.toFloat() / denom
    }
}
