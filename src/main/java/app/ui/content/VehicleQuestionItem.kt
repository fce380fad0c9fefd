/*
 * Renders the vehicle question heading as a lazy list item from one shared instance. It uses the
 * large headline style at medium weight and the theme's primary text colour.
 */
package app.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.resources.AppResources

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class VehicleQuestionItem private constructor() {
    companion object {
        val instance: VehicleQuestionItem = VehicleQuestionItem()
    }

    @Composable
    operator fun LazyItemScope.invoke() {
        // Uses the same 16 dp side padding and 24 dp bottom padding as the description item, which
        // keeps the two aligned.
        val modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
        val string = stringResource(AppResources.what_vehicle_are_you_driving)
        Text(
            text = string,
            modifier = modifier,
            color = FordTheme.getColors().textPrimary,
            style = MaterialTheme.typography.headlineLarge.copy(
                fontWeight = FontWeight.Medium
            )
        )
    }
}
