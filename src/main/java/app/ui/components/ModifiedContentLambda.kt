/*
 * Wraps a call to drawLogoRow as a function object taking a Composer and an Int, holding its
 * modifier, packed color and changed flags; the suppression lets the file call updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ModifiedContentLambda(val modifier: Modifier, val color: Long, val changedFlags: Int) :
    Lambda<Unit>(2), Function2<Composer?, Int, Unit>  {
    /**
     * The ip argument is ignored. The body receives the stored changedFlags with bit 0 set, passed
     * through updateChangedFlags, and the color Long is rebuilt from its raw bits.
     */
    override fun invoke(composer: Composer?, ip: Int) {
        val body: @Composable () -> Unit = { drawLogoRow(modifier, Color(color.toULong())) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer?, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }

}
