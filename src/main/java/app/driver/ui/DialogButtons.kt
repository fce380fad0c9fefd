/*
 * Holds reusable composable slot contents as fields on a singleton: OK and cancel labels styled
 * alike, and a placeholder trip card for lazy list items. JvmField exposes each one as a plain
 * static field, and each lambda is created once, when the object is initialised.
 */
package app.driver.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

object DialogButtons {

    /**
     * The RowScope receiver lets this fill a Row-based content slot, such as a button's, and the
     * label is read from resources at composition time.
     */
    @JvmField val OK_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(AppResources.ok),
            color = FordTheme.colors.buttonText,
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /**
     * Uses the same colour and typography as OK_BUTTON, so the two labels match side by side; only
     * the string resource differs.
     */
    @JvmField val CANCEL_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(AppResources.cancel),
            color = FordTheme.colors.buttonText,
            style = MaterialTheme.typography.labelLarge,
        )
    }

    // Trip card with empty texts; the image and the configuration flag keep their defaults.
    @JvmField val EMPTY_ITEM: @Composable LazyItemScope.() -> Unit = {
        TripCard(
            distance = "",
            duration = "",
            driverName = "",
            startTime = "",
            endTime = "",
            startAddress = "",
            endAddress = "",
            eventImages = emptyList(),
            showLoader = true,
            onCardClicked = TripCardActions.ON_START,
            onButtonClicked = TripCardActions.ON_CLICK,
        )
    }
}
