/*
 * Adapts a choice between two tag composables into a plain (Composer, Int) function, invoking the
 * body with the given composer and the captured flags with their lowest bit set; force is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.reflect.ImageKt2

/**
 * Recomposes one of two tag composables with the captured content and change flags.
 */
class ContentSwitchLambda(
    private val content: TagData,
    private val changed: Int,
    private val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val body: @Composable () -> Unit = {
            when (index) {
                // Index 0 picks the primary content; any other index, including negatives, picks
                // the secondary.
                0 -> ImageKt2.PrimaryTagContent(content)
                else -> ImageKt2.SecondaryTagContent(content)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }
}
