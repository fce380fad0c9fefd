/*
 * Draws one row for picking a trip category: on the left, the label for the category currently
 * held in the form state, and on the right, a chevron pointing down. The label comes from a map of
 * categories to string resources. If the category has no entry in the map, the row shows the
 * "select trip type" prompt instead. The invoke extension can only be called inside a ColumnScope,
 * and it reads the category from the form state each time it runs.
 */
package app.logbook.edit3

import app.resources.Drawables
import app.resources.StringResources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge
import ui.dialog.LogbookDetailsState

class TripCategoryCardContent(
    private val categoryLabels: Map<TripCategory, Int>,
    private val formState: LogbookDetailsState
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // SpaceBetween pushes the label column to the start edge and the chevron column to the end
        // edge of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 0.dp, top = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A null category, or one missing from categoryLabels, makes the lookup return
                // null, so the select-trip-type prompt is shown rather than an empty label.
                val category = stringResource(categoryLabels[formState.content.payload.category] ?: StringResources.select_trip_type)
                Text(
                    text = category,
                    style = bodyLarge,
                    color = FordTheme.colors.textPrimary
                )
            }
            // fillMaxHeight with centred arrangement keeps the chevron vertically centred against
            // the label, and Color.Unspecified draws the drawable in its own colours instead of a
            // tint.
            Column(Modifier.fillMaxHeight().padding(end = 16.dp), Arrangement.Center, Alignment.Start) {
                Icon(painterResource(Drawables.ic_chevron_down), null, tint = Color.Unspecified)
            }
        }
    }
}
