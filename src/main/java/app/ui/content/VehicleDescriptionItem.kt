/*
 * Renders the vehicle-selection description text as a lazy list item, through one shared instance.
 * Its invoke extends LazyItemScope, so it can only be called inside a lazy list item.
 */
package app.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.resources.AppResources

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class VehicleDescriptionItem private constructor() {
    companion object {
        val instance: VehicleDescriptionItem = VehicleDescriptionItem()
    }

    @Composable
    operator fun LazyItemScope.invoke() {
        // Insets of 16 dp on each side and 24 dp below separate this text from the next item.
        val modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
        val string = stringResource(AppResources.select_from_the_vehicles_desc)
        val bodyMedium = MaterialTheme.typography.bodyMedium
        Text(
            text = string,
            modifier = modifier,
            color = FordTheme.getColors().textPrimary,
            style = bodyMedium
        )
    }
}
