/*
 * Wraps a composable body in a callable object. When invoked, it either tells the composer to skip
 * to the end of the current group or runs the body, always passing 0 as the body's changed flags.
 */
package app.ui.components

import androidx.compose.runtime.Composer

/** Runs [content] in a restartable group unless the composer can skip it. */
class ContentLambda(
    val content: (Composer, Int) -> Unit,
    val mode: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The body is skipped only when the masked changed bits equal 2 and the composer
                // reports skipping. Otherwise it runs again.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content(composer, 0)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content(composer, 0)
                }
            }
        }
    }
}
