/*
 * Stores the arguments of showCircularProgress and replays that call as a function object taking a
 * Composer and an Int, passing it the stored changedFlags with bit 0 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ThemedContentLambda(val selected: Boolean, val padding: Dp?, val color: Long, val width: Float, val changedFlags: Int, val defaultFlags: Int) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, ip: Int) {
        val realFlags = updateChangedFlags(changedFlags or 1)

        // The color Long is rebuilt as a Color from its raw bits and width becomes a Dp, so 4f
        // gives 4.dp; padding is passed through as is, including null.
        val body: @Composable () -> Unit = { showCircularProgress(selected, padding, Color(color.toULong()), Dp(width)) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer?, Int) -> Unit).invoke(composer, realFlags)
    }
}
