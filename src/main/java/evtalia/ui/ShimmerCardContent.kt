package evtalia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.placeholder.Placeholder as ShimmerPlaceholder

@Composable
fun ColumnScope.ShimmerCardContent(shimmerModifier: Modifier) {
    // Three placeholder bars stand in for title, description and date. Each fills the width less
    // its end padding: in a 380 dp card, the 20 dp start padding leaves 360 dp, so the bars are
    // 160, 320 and 200 dp wide.
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 16.dp, bottom = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        ShimmerPlaceholder(
            shimmerModifier
                .fillMaxWidth()
                .padding(end = 200.dp)
        )

        Spacer(modifier = Modifier.height(12.dp))

        ShimmerPlaceholder(
            shimmerModifier
                .fillMaxWidth()
                .padding(end = 40.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        ShimmerPlaceholder(
            shimmerModifier
                .fillMaxWidth()
                .padding(end = 160.dp)
        )
    }
}
