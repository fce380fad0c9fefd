/*
 * Reads a lazily held value as a Float each time it is invoked. Every kind takes the same path.
 */
package app.productivity

import C.LazyValue

class FloatValueLambda(val lazyValue: LazyValue, val kind: Int) : (() -> Float) {

    override fun invoke(): Float {
        return when (kind) {
            // The value must be a Number, or the cast throws.
            0 -> (lazyValue.value as Number).toFloat()
            1 -> (lazyValue.value as Number).toFloat()
            else -> (lazyValue.value as Number).toFloat()
        }
    }
}
