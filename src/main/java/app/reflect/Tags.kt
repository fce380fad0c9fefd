package app.reflect

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.AssistChip
import app.ui.components.AssistChipWithBorder
import app.ui.components.TagData

/**
 * The two tag looks of [app.ui.components.TagComposable], in packed colours: the primary tag is the
 * plain assist chip on [backgroundColor], the secondary one the outlined chip with [borderColor].
 */
@Composable
fun PrimaryTag(tagData: TagData, backgroundColor: Long, contentColor: Long, borderColor: Long) =
    AssistChip(
        tagData.modifier, tagData.chipText, tagData.chipIcon, Color(contentColor.toULong()),
        Color(contentColor.toULong()), Color(backgroundColor.toULong()), tagData.enabled, tagData.onClick,
    )

@Composable
fun SecondaryTag(tagData: TagData, backgroundColor: Long, contentColor: Long, borderColor: Long) =
    AssistChipWithBorder(
        tagData.modifier, tagData.chipText, tagData.chipIcon, Color(contentColor.toULong()),
        Color(contentColor.toULong()), Color(borderColor.toULong()), tagData.enabled, tagData.onClick,
    )
