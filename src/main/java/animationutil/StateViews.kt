/*
 * Composables that show remote-command entry points from a UiState. UiStateContent picks the
 * branch: the initial and loading states show a placeholder card, and content shows a row of
 * equal-width tappable cards built by ItemList. Null, error and any other states draw nothing.
 * Each card hands its item to dispatch when clicked.
 */
package animationutil

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.cardLabelStyle
import loading.LoadingIndicator
import placeholder.LoadingPlaceholder

@Composable
fun UiStateContent(
    modifier: Modifier,
    state: UiState<List<RemoteCommandEntryPointUiData>, ErrorState>?
) {
    // Initial and Loading share one placeholder. A null state, or any state not listed here, falls
    // through to else and emits no UI.
    when (state) {
        is UiState.Initial, is UiState.Loading -> {
            LoadingCard(modifier)
        }

        is UiState.Content -> {
            // An empty content list draws nothing, so no empty padded row is left behind.
            if (state.data.isNotEmpty()) {
                ItemList(modifier, state.data)
            }
        }

        else -> {
            // do nothing
        }
    }
}

// Placeholder card shown while the entry points are loading.
@Composable
fun LoadingCard(modifier: Modifier) {
    // Width of the placeholder bar in dp, giving a 140 by 16 dp bar under the spinner.
    val sz = 140
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // Clip comes before background so that the card fill has rounded corners. The inner 12 dp
        // padding is applied after the fill.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(FordTheme.colors.cardBackground)
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LoadingIndicator(4f, Modifier.size(32.dp))
            Spacer(modifier = Modifier.height(12.dp))
            LoadingPlaceholder(Modifier.size(sz.dp, 16.dp), RoundedCornerShape(4.dp))
        }
    }
}

@Composable
fun ItemList(
    modifier: Modifier,
    data: List<RemoteCommandEntryPointUiData>
) {
    // Every card gets weight 1f, so cards share the width equally. For example, three cards each
    // get a third of what is left after 16 dp of padding on each side and two 12 dp gaps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (item in data) {
            // The Box is clickable before the padding is applied, so the whole rounded card,
            // including its 12 dp inset, responds to taps.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .background(FordTheme.colors.cardBackground)
                    .clickable { dispatch(item) }
                    .padding(12.dp)
            ) {
                // A lone card centers its icon and title. With two or more cards, the content is
                // aligned to the start.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = if (data.size == 1) Alignment.CenterHorizontally else Alignment.Start
                ) {
                    // The null content description leaves the icon without its own accessibility
                    // label. The title text below carries the meaning.
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = FordTheme.colors.iconTint
                    )

                    Text(
                        text = item.title,
                        modifier = Modifier.padding(top = 12.dp),
                        color = FordTheme.colors.cardText,
                        style = cardLabelStyle
                    )
                }
            }
        }
    }
}
