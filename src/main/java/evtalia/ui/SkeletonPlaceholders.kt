package evtalia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.placeholder.Placeholder as SkeletonBlock
import evtalia.ui.EvtaLiaScreen.Heading

internal object SkeletonPlaceholders {

	@Composable
	fun SkeletonList(modifier: Modifier) {
		Column(
			modifier = modifier,
			verticalArrangement = Arrangement.Top
		) {
			Heading()
			Spacer(modifier = Modifier.height(5.dp))
			// The 16dp height passed here is the base of every block in SkeletonItem, so each bar
			// is 16dp tall.
			SkeletonItem(Modifier.height(16.dp))
			Spacer(modifier = Modifier.height(13.dp))
			ShimmerCard(Modifier.height(16.dp))
			Spacer(modifier = Modifier.height(7.dp))
			ShimmerCard(Modifier.height(16.dp))
		}
	}

	@Composable
	internal fun SkeletonItem(modifier: Modifier) {
		Column {
			// This block spans the full width minus a 40dp end padding. The next one uses 80dp, so
			// it ends 40dp earlier.
			SkeletonBlock(modifier = modifier.fillMaxWidth().padding(end = 40.dp))
			Spacer(modifier = Modifier.height(11.dp))
			SkeletonBlock(modifier = modifier.fillMaxWidth().padding(end = 80.dp))
			Spacer(modifier = Modifier.height(40.dp))
			// This row holds two fixed-width blocks, 125dp and 75dp, with a 10dp gap between them,
			// so it takes 210dp from the start edge.
			Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
				SkeletonBlock(modifier = modifier.width(125.dp))
				Spacer(modifier = Modifier.width(10.dp))
				SkeletonBlock(modifier = modifier.width(75.dp))
			}
			Spacer(modifier = Modifier.height(40.dp))
			// The final 54dp block keeps the caller's height, like every other block here. Any
			// width or size already in the passed modifier would also carry into each block.
			SkeletonBlock(modifier = modifier.width(54.dp))
		}
	}

}
