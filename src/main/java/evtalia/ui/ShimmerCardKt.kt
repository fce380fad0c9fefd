package evtalia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun ShimmerCard(shimmerModifier: Modifier) {
    val colors = FordTheme.colors

    // Uses the same surface colours as MessageCard so the placeholder matches the real card. Its
    // height wraps the bars.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(
            containerColor = colors.cardSurface,
            disabledContainerColor = colors.cardSurface
        )
    ) {
        ShimmerCardContent(shimmerModifier = shimmerModifier)
    }
}
