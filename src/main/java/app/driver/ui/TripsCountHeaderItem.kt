/*
 * Shows a padded section title above the trip list, with its text taken from a plural string
 * resource chosen by the number of trips.
 */
package app.driver.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.resources.Strings
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal class TripsCountHeaderItem(private val trips: List<DayItem.Item>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The trip count is passed twice, once to pick the plural form and once as the format
        // argument, so three trips selects the form for 3 and inserts 3.
        Text(
            text = pluralStringResource(
                Strings.d_trips,
                trips.size,
                trips.size
            ),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = FordTheme.colors.sectionTitle,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
