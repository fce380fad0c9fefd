/*
 * Offers three shared no-argument lambdas. Two return Unit, and the third creates a new state
 * holding true on every call.
 */
package app.ui.cards

import androidx.compose.runtime.mutableStateOf

class ResetCallbackLambda private constructor(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit      // No-op
            1 -> Unit      // No-op
            else -> mutableStateOf(true)
        }
    }

    companion object {
        val unitResult = ResetCallbackLambda(0)
        val unitResultAlt = ResetCallbackLambda(1)
        val trueStateFactory = ResetCallbackLambda(2)
    }
}
