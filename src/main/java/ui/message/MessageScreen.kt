/*
 * Shows a centered, full-screen message made of a layered icon, optional title and body text, and
 * up to two buttons. The single composable stacks a circle image, the caller's icon and an
 * optional corner badge in one Box, then places the text and buttons below it in a centered
 * Column. Each optional part is drawn only when its resource id is non-null, and each button also
 * needs a non-null action.
 */
package ui.message

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.Drawables
import app.ui.components.ButtonArgs
import app.ui.components.SelectableButton
import app.ui.components.TextButtonItem
import app.ui.components.setSemanticDrawableId
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Only iconRes is required. Every other parameter that is null removes its element, so the same
 * screen can show just an icon or a full prompt with two buttons.
 */
@Composable
fun showMessage(
    @DrawableRes iconRes: Int,
    @DrawableRes badgeRes: Int?,
    @StringRes titleRes: Int?,
    @StringRes bodyRes: Int?,
    @StringRes primaryLabelRes: Int?,
    @StringRes secondaryLabelRes: Int?,
    primaryAction: (()->Unit)?,
    secondaryAction: (()->Unit)?
) {

    Box(modifier = Modifier
        .background(FordTheme.colors.background)
        .fillMaxSize()
        .padding(32.dp)) {

        Column (modifier = Modifier.align(alignment = Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.align(alignment = Alignment.CenterHorizontally))
            {
                // The circle is the first Box child, so the icon and badge added after it paint
                // over it. The images have no content description and are tagged with their
                // drawable id through semantics.
                Image(
                    painter = painterResource(id = Drawables.ic_circle),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).semantics { setSemanticDrawableId(Drawables.ic_circle) }
                )

                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).semantics { setSemanticDrawableId(iconRes) }
                )

                // TopEnd places the badge on the top-right corner of the Box. The Box takes its
                // size from its largest child, so the corner is that of the circle or icon.
                badgeRes?.let {
                    Image(
                        painter = painterResource(id = badgeRes),
                        contentDescription = null,
                        modifier =  Modifier.align(Alignment.TopEnd).semantics { setSemanticDrawableId(badgeRes) }
                    )

                }
            }
            titleRes?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.padding(top = 32.dp),
                    color = FordTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium
                )
            }

            bodyRes?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.padding(top = 16.dp),
                    color = FordTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // The two spacers are always present. If the primary button is hidden, the gap between
            // the text and the secondary button grows from 32dp plus the button height to 64dp.
            Spacer(modifier = Modifier.padding(top = 32.dp))

            //show primary button if label res is passed and also action is passed
            if (primaryLabelRes != null && primaryAction != null) {
                SelectableButton(
                    ButtonArgs(stringResource(primaryLabelRes), primaryAction),
                )
            }
            Spacer(modifier = Modifier.padding(top = 32.dp))

            // As with the primary button, a label without an action, or an action without a label,
            // shows no button.
            if (secondaryLabelRes != null && secondaryAction != null) {
                TextButtonItem(
                    ButtonArgs(stringResource(id = secondaryLabelRes), secondaryAction),
                )
            }
        }
    }



}
