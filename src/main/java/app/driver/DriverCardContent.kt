/*
 * Builds the composable content of one driver card as a single row. The driver's name comes first
 * and a localized remove label follows it, both in body-medium type. The name uses the primary
 * text colour and the label uses the action colour. The row is padded 16dp at the sides and 24dp
 * at top and bottom, and it centres both texts vertically.
 */
package app.driver

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Card content showing the driver's name and a "remove" label in one row.
 */
internal class DriverCardContent(
    private val driver: AssociationDriver,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the name all width left over after the label, which pushes the label
            // to the row's end.
            Text(
                text = driver.driverName,
                modifier = Modifier.weight(1f),
                color = FordTheme.colors.primaryText,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = stringResource(R.string.remove),
                color = FordTheme.colors.actionText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
