/*
 * Renders a card holding a large block and two short bars, all painted with the brush passed in
 * and stacked top to bottom with fixed spacers. Any animation of the brush is left to the caller,
 * and each piece carries a test tag for UI tests to find.
 */
package app.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

// (Brush) -> Unit
class ShimmerCardLambda {
    @Composable
    operator fun invoke(brush: Brush) {
        // The 16dp start and end padding makes the card 32dp narrower than its parent, and
        // RoundedCornerShape(8.dp) rounds all four corners.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .testTag("SHIMMER_CARD"),
            shape = RoundedCornerShape(8.dp)
        ) {
            // The surface-colored background fills the gaps between the painted blocks, and the
            // first block's fillMaxWidth makes the column span the card.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.background(FordTheme.colors.surface)
            ) {
                // This 160dp full-width block is the largest painted area.
                Spacer(
                    Modifier
                        .height(160.dp)
                        .fillMaxWidth()
                        .background(brush)
                        .testTag("ANIMATION_SHIMMER")
                )
                Spacer(Modifier.height(16.dp).testTag("SPACER"))
                // Title bar, 70dp wide and 16dp tall; padding comes before background, so the 16dp
                // inset stays unpainted.
                Spacer(
                    Modifier
                        .padding(start = 16.dp)
                        .height(16.dp)
                        .width(70.dp)
                        .background(brush)
                        .testTag("TITLE_SHIMMER")
                )
                Spacer(Modifier.height(4.dp).testTag("SPACER"))
                // Laid out like the title bar, but 108dp wide.
                Spacer(
                    Modifier
                        .padding(start = 16.dp)
                        .height(16.dp)
                        .width(108.dp)
                        .background(brush)
                        .testTag("DESCRIPTION_SHIMMER")
                )
                Spacer(Modifier.height(16.dp).testTag("SPACER"))
            }
        }
    }

    /**
     * Holds no state, so all callers share this one instance.
     */
    companion object { @JvmField val INSTANCE = ShimmerCardLambda() }
}
