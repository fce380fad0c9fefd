/*
 * Draws a placeholder box at the size given by ButtonDimens, clipped to a rounded shape built from
 * its corner radius.
 */
package animationutil

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import placeholder.PlaceholderBox

@Composable
fun RoundedButtonBox(buttonDimens: ButtonDimens) {

    val shape = RoundedCornerShape(buttonDimens.cornerRadius)

    // Size comes before clip, so the rounded corners are cut from the sized box.
    PlaceholderBox(
        Modifier
            .size(buttonDimens.size)
            .clip(shape)
    )

}
