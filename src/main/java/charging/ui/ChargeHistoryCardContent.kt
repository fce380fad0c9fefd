/*
 * Renders a charge history card inside a column: a tappable header row, a divider, and a body row
 * that pairs a summary with a download control. The caller owns expandedState, and both the header
 * row and the status text's expand callback flip it. The body picks its content from cardData in a
 * fixed order: loading placeholders first, then the session count with delivered energy, and
 * otherwise an error message. The download slot shows a spinner while isDownloadIconLoading is
 * set. Otherwise it shows a 60 dp box that forwards taps to onClick only when the icon is enabled
 * and data is not loading.
 */
package charging.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.R
import app.ui.components.StatusTextPlaceholder
import app.ui.components.showCircularProgress
import app.ui.shimmer.ShimmerEffectRoundedCornerImage
import app.ui.shimmer.VerticalSpacer
import app.reflect.ImageKt2.SkeletonBox
import charging.ui.ChargeHistoryTitle as DownloadButtonPlaceholder
import com.melbevan.weldevex.feature.home.charging.model.ChargeHistoryCardData
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun ColumnScope.ChargeHistoryCardContent(
    expandedState: MutableState<Boolean>,
    cardData: ChargeHistoryCardData,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier =
            Modifier
                .heightIn(min = 72.dp)
                .fillMaxWidth()
                .clickable {
                    // Toggling instead of assigning means each tap reverses the current value, so
                    // the same handler both opens and closes the card.
                    expandedState.value = !expandedState.value
                }
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DownloadButtonPlaceholder()

            StatusTextPlaceholder(
                dateText = cardData.dateText,
                onExpand = {
                    expandedState.value = !expandedState.value
                },
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            thickness = 1.dp,
            color = FordTheme.colors.divider
        )

        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp)
                .padding(start = 16.dp, top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier =
                Modifier.heightIn(min = 92.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // isLoading is tested before isError, so a card that is loading and errored at the
                // same time still shows the placeholders and not the error text.
                if (cardData.isLoading) {
                    ShimmerEffectRoundedCornerImage(
                        modifier = modifier.size(128.dp, 24.dp),
                        roundedCorners = 4f,
                        )

                    VerticalSpacer(8f, Modifier)

                    SkeletonBox(
                        modifier = modifier.size(210.dp, 40.dp),
                        shape = RoundedCornerShape(4.dp),)

                } else if (!cardData.isError) {
                    // Only a count of exactly 1 picks one_session; 0, 2 or any other count picks
                    // d_sessions, with numberOfSessions passed as the format argument.
                    FormattedText(
                        textResId = if (cardData.numberOfSessions == 1) R.string.one_session
                        else R.string.d_sessions,
                        cardData.numberOfSessions,
                    )
                    EnergyValueText(energy = cardData.energyDelivered)
                } else {
                    FormattedText(
                        textResId = R.string.could_not_fetch_data,
                    )
                }
            }

            // While this flag is set the clickable box is not composed at all, so no tap can reach
            // onClick until it clears.
            if(cardData.isDownloadIconLoading) {
                Box(
                    modifier =
                    Modifier
                        .align(Alignment.Bottom)
                        .padding(end = 16.dp, bottom = 20.dp),
                ) {
                    showCircularProgress(size = 24.dp)
                }
            } else {
                Box(
                    modifier =
                    Modifier
                        .size(60.dp)
                        .align(Alignment.Bottom)
                        .clickable(cardData.isDownloadIconEnabled && !cardData.isLoading) {
                            onClick()
                        },
                ) {
                    DownloadButton(enabled = cardData.isDownloadIconEnabled && !cardData.isLoading)
                }
            }
        }
    }
}
