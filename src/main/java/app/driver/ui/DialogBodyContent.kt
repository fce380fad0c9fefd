/*
 * Wraps one StatItem call, with its captured visibility, title, text and spacing, in a
 * two-argument function that a Compose recomposition scope can call with the Composer and the
 * changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.driver.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class DialogBodyContent(
    private val visible: Boolean,
    private val title: String,
    private val text: String,
    private val spacing: Float,
    private val changed: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    // Runs statItem again with the captured arguments when its scope is recomposed.
    override fun invoke(
        op1: Any?,
        op2: Any?,
    ): Any? {
        val body: @Composable () -> Unit = { StatItem(visible, title, text, Dp(spacing)) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(op1 as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
