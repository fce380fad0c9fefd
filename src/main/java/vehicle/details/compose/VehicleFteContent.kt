/*
 * Renders a fixed block of three stacked texts: two headline-styled titles above a body-styled
 * description. All three come from string resources and use the theme's primary text colour. It
 * takes no input, so one shared instance serves every caller.
 */
package vehicle.details.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.TypeKt
import app.resources.StringResources

class VehicleFteContent {
    companion object {
        /**
         * The class has no fields, so a single instance built once is exposed to Java callers as a
         * static field.
         */
        @JvmField
        val instance = VehicleFteContent()
    }

    @Composable
    operator fun invoke() {
        // The column adds 24dp of top and 64dp of bottom padding and no horizontal padding, so any
        // side margins come from the caller.
        Column(

            modifier = Modifier.padding(
                start = 0.dp,
                top = 24.dp,
                end = 0.dp,
                bottom = 64.dp
            )
            , verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(id = StringResources.ford_pro),
                color = FordTheme.colors.textPrimary,
                style = TypeKt.headlineLarge
            )
            // This 24dp bottom padding plus the description's 24dp top padding give 48dp between
            // the second title and the description, while the two titles sit with no gap.
            Text(
                text = stringResource(id = StringResources.telematics_essentials),
                color = FordTheme.colors.textPrimary,
                style = TypeKt.headlineLarge,
                modifier = Modifier.padding(bottom = 24.dp)
            )
            Text(
                text = stringResource(id = StringResources.vehicle_is_fte_desc),
                color = FordTheme.colors.textPrimary,
                style = TypeKt.bodyText,
                modifier = Modifier.padding(
                    top = 24.dp,
                    bottom = 0.dp
                )
            )
        }
    }
}
