/*
 * Shows either a primary or a secondary tag, giving both the same tag data and three colors passed
 * as Long values.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.reflect.PrimaryTag
import app.reflect.SecondaryTag

@Composable
fun TagComposable(
    type: Int,
    tagData: TagData,
    backgroundColor: Long,
    contentColor: Long,
    borderColor: Long,
) {
    // Only 0 picks PrimaryTag; every other value, negatives included, picks SecondaryTag.
    when (type) {
        0 ->
            PrimaryTag(
                tagData,
                backgroundColor,
                contentColor,
                borderColor
            )

        else ->
            SecondaryTag(
                tagData,
                backgroundColor,
                contentColor,
                borderColor
            )
    }
}
