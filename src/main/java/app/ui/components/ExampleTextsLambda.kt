/*
 * Draws a padded, top-aligned column of three fixed sample strings in the theme text color and
 * titleMedium style, separated by 16 dp gaps.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium

class ExampleTextsLambda {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "Example text 1",
                color = FordTheme.colors.textColor,
                style = titleMedium
            )
            // The Spacers make the gap between lines, because the column's 16 dp padding applies
            // only around its outer edges, not between children.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Example text 2",
                color = FordTheme.colors.textColor,
                style = titleMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Example text 3",
                color = FordTheme.colors.textColor,
                style = titleMedium
            )
        }
    }

    companion object {
        @JvmField val INSTANCE = ExampleTextsLambda()
    }
}
