/*
 * Draws the screen shown when there are no notifications. It stacks the shared heading, a centred
 * image and two centred lines of text from the top, inside a column that can scroll. The caller's
 * modifier only sizes the column, and each child builds its own modifier from a fresh Modifier.
 */
package evtalia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.res.assets.ImageIds
import app.resources.StringResources

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge
import com.melbevan.weldevex.lib.ui.compose.themes.headlineMedium

internal object EmptyNotificationsContent {

	@Composable
	fun EmptyNotificationsState(modifier: Modifier) {
		// Scrolling lets the fixed heights (119dp gap, 168dp image, two 26dp gaps) plus the text
		// still be reached when they add up to more than the visible height, as on short screens
		// or with large fonts.
		Column(
			modifier = modifier.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top
		) {
			EvtaLiaScreen.Heading()
			Spacer(modifier = Modifier.size(119.dp))
			Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
				// The image has a null contentDescription, so accessibility services treat it as
				// decorative and read only the two texts.
				Image(
					painter = painterResource(ImageIds.and_empty_state),
					contentDescription = null,
					modifier = Modifier
						.size(width = 168.dp, height = 168.dp)
						.align(Alignment.Center)
				)
			}
			Spacer(modifier = Modifier.size(26.dp))
			// Both texts share this one modifier, so they get the same full width with 32dp side
			// insets. The align call is only available here because this line sits inside the
			// Column's scope. TextAlign.Center then centres each wrapped line within that width.
			val textModifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 32.dp)
				.align(alignment = Alignment.CenterHorizontally)
			Text(
				text = stringResource(StringResources.no_notifications_to_show),
				style = headlineMedium,
				modifier = textModifier,
				color = FordTheme.colors.textPrimary,
				textAlign = TextAlign.Center
			)
			Spacer(modifier = Modifier.size(26.dp))
			Text(
				text = stringResource(StringResources.select_notifications_you_receive),
				style = bodyLarge,
				modifier = textModifier,
				color = FordTheme.colors.textPrimary,
				textAlign = TextAlign.Center
			)
		}
	}

}
