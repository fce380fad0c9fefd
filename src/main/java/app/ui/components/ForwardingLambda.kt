@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Keeps every TitleActionRow argument so the row can be invoked again with the same inputs.
 */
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
    /**
     * Setting the low bit forces the row to recompose rather than be skipped.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Re-runs the row with the flags captured at creation, not the ones passed in
        TitleActionRow(
            title = this.title,
            titleColor = this.titleColor,
            subtitle = this.subtitle,
            subtitleColor = this.subtitleColor,
            trailingColor = this.trailingColor,
            maxLines = this.maxLines,
            callback = this.callback,
            enabled = this.enabled,
            composer = composer,
            changed = updateChangedFlags(this.changedFlags or 1)
        )
    }
}
