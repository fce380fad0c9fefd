/*
 * Wraps TitleActionRow in a function object that takes a Composer and changed flags, and rebuilds
 * the row's arguments from stored fields. Colors are stored as packed Long values and turned back
 * into Color before the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

class ForwardingLambda(
    val title: String,
    val titleColor: Long,
    val subtitle: String,
    val subtitleColor: Long,
    val trailingColor: Long,
    val maxLines: Int,
    val callback: () -> Unit,
    val enabled: Boolean,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Re-runs the row with the flags captured at creation, not the ones passed in
        val body: @Composable () -> Unit = {
            TitleActionRow(
                title = this.title,
                titleColor = Color(this.titleColor.toULong()),
                actionEndText = this.subtitle,
                actionEndColor = Color(this.subtitleColor.toULong()),
                iconTint = Color(this.trailingColor.toULong()),
                iconRes = this.maxLines,
                onActionEndClicked = this.callback,
                showAction = this.enabled,
            )
        }
        // Setting bit 0 of the stored flags tells the runtime to recompose the row rather than
        // skip it; the changed argument received by invoke is never used.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(this.changedFlags or 1))
    }
}
