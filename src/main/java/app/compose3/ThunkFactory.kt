package app.compose3

import androidx.compose.runtime.mutableStateOf

/**
 * Function returning Unit for kinds 0 to 2 and a new empty text state otherwise.
 */
class ThunkFactory(
    val kind: Int
) : () -> Any {
    
    companion object {
        val noOpFirst = ThunkFactory(0)
        val noOpSecond = ThunkFactory(1)
        val noOpThird = ThunkFactory(2)
        val emptyStateFactory = ThunkFactory(3)
    }
    
    override fun invoke(): Any {
        // Kinds 0, 1 and 2 return Unit. Any other kind builds a new empty state on each call.
        return when (kind) {
            0 -> Unit
            1, 2 -> Unit
            else -> mutableStateOf("")
        }
    }
}
