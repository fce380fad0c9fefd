package app.productivity

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.resources.Drawables
import app.resources.Raw
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * The inspection animation at the top of the checklist tile, played once.
 */
@Composable
fun ChecklistAnimation() {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(Raw.inspection_lottie))
    val progress by animateLottieCompositionAsState(composition)
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * The trailing icons of a checklist still due: the badge with [badgeCount], then the caret.
 */
@Composable
fun CaretWithBadge(badgeCount: Int) {
    Row(
        modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Badge(modifier = Modifier.semantics(properties = SemanticsIconLambda.badgeInstance)) {
            Text(text = badgeCount.toString())
        }
        Icon(
            painter = painterResource(Drawables.ic_caret_right_primary),
            contentDescription = null,
            modifier = Modifier.semantics(properties = SemanticsIconLambda.caretInstance)
        )
    }
}

/**
 * The trailing check icon of a completed checklist.
 */
@Composable
fun AcceptIcon() {
    Icon(
        painter = painterResource(Drawables.ic_checkmark_circle),
        contentDescription = null,
        modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
        tint = FordTheme.colors.statusSuccessActiveDefault
    )
}
