/*
 * Draws the banner's leading drawable as a 24dp icon with a fixed test tag and semantics
 * properties from a remembered ResponseMappingLambda.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.mapping.ResponseMappingLambda

@Composable
fun LeadingIconContent(banner: BannerData) {
    // Requires leadingIcon to be non-null, which Banner ensures. A null tint passes
    // Color.Unspecified, so no tint is applied and the drawable keeps its own colors. The
    // semantics lambda is rebuilt only when banner changes by data-class equality.
    Icon(
        painter = painterResource(id = banner.leadingIcon!!),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .testTag("leadingIconTag")
            .semantics(mergeDescendants = false, properties = remember(banner) { ResponseMappingLambda(banner, 25) }),
        tint = banner.leadingIconTint ?: Color.Unspecified,
    )
}
