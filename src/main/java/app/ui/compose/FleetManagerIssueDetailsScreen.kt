package app.ui.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.melbevan.weldevex.feature.fleet.health.status.model.ImageDetails
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * The details of one fleet issue: its category, name and source, then the description, the
 * service-rule and threshold texts, the suggested actions and the issue's images. Tapping an image
 * passes its index to [onImageClick]. A null [modifier] stands for a plain Modifier.
 */
@Composable
fun FleetManagerIssueDetailsScreen(
    modifier: Modifier? = Modifier,
    uiState: FleetManagerIssueDetailsUiState,
    onImageClick: (Int) -> Unit,
) {
    Column(
        modifier = (modifier ?: Modifier)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        uiState.issueCategoryInfo?.let { (text, icon) -> IssueDetailRow(text, icon) }
        Text(
            text = uiState.issue.displayName,
            color = FordTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleLarge,
        )
        uiState.issueGeneratedInfo?.let { (text, icon) -> IssueDetailRow(text, icon) }

        SectionTitle(stringResource(StringResources.description))
        BodyText(uiState.issue.description)
        // Service-rule and threshold texts are built only for service-rule issues, so these lists
        // are empty for the others.
        uiState.serviceRuleNonDefaultDescription.forEach { BodyText(it) }
        uiState.nonDefaultThresholdText.forEach { BodyText(it) }

        if (uiState.shouldShowRecommendedActions) {
            SectionTitle(stringResource(StringResources.suggested_actions))
            uiState.suggestedActionText?.let { BodyText(it) }
            if (uiState.issue.recommendedAction.isNotEmpty()) {
                BodyText(uiState.issue.recommendedAction)
            }
        }

        if (uiState.shouldShowImages && uiState.images.isNotEmpty()) {
            SectionTitle(stringResource(StringResources.images))
            val context = LocalContext.current
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(uiState.images) { index, image ->
                    SubcomposeAsyncImage(
                        model = issueImageRequest(context, image),
                        contentDescription = null,
                        modifier = Modifier
                            .width(216.dp)
                            .height(194.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { onImageClick(index) },
                        loading = { with(LoadingPlaceholder) { invoke(it) } },
                        error = { with(ImageErrorPlaceholder) { invoke(it) } },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}

/** The request for one issue image: its address needs the user's access token, sent as a bearer header. */
fun issueImageRequest(context: Context, image: ImageDetails): ImageRequest =
    ImageRequest.Builder(context)
        .data(image.url)
        .addHeader("Authorization", "Bearer ${image.token}")
        .build()

/** An icon and its label, as the category and the source of the issue are shown. */
@Composable
internal fun IssueDetailRow(text: String, icon: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, color = FordTheme.colors.textPrimary, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 8.dp),
        color = FordTheme.colors.textPrimary,
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
private fun BodyText(text: String) {
    Text(text = text, color = FordTheme.colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
}
