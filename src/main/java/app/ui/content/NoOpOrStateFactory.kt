/*
 * Provides six shared zero-argument functions, each picked by a private index. The first four
 * return Unit and serve as do-nothing callbacks. The last two build a fresh MutableState on each
 * call, starting at false or at null.
 */
package app.ui.content

import androidx.compose.runtime.mutableStateOf

class NoOpOrStateFactory private constructor(private val index: Int) : Function0<Any?> {
    companion object {
        val noOpFirst: NoOpOrStateFactory = NoOpOrStateFactory(index = 0)
        val noOpSecond: NoOpOrStateFactory = NoOpOrStateFactory(index = 1)
        val noOpThird: NoOpOrStateFactory = NoOpOrStateFactory(index = 2)
        val noOpFourth: NoOpOrStateFactory = NoOpOrStateFactory(index = 3)
        val falseStateFactory: NoOpOrStateFactory = NoOpOrStateFactory(index = 4)
        val nullStateFactory: NoOpOrStateFactory = NoOpOrStateFactory(index = 5)
    }

    override fun invoke(): Any? {
        return when (index) {
            0, 1, 2, 3 -> Unit
            4 -> mutableStateOf(value = false)
            else -> mutableStateOf<Any?>(value = null)
        }
    }
}
