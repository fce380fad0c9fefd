package app.driver.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Button slot contents of the driver screens, shared as single lambda instances.
 */
object DriverUiSlots {

    /** The "view trip" label of a trip card's text button. */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.view_trip),
            color = FordTheme.colors.buttonText,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
