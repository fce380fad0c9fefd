/*
 * Wraps one category's items in a full-width card with 8dp rounded corners and 16dp side margins,
 * then hands the rows inside to DriverScreenLambda along with the category and the item-click
 * reference.
 */
package settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.driver.DriverScreenLambda
import app.lambdas.ViewModelFunctionReference

/**
 * items and category are untyped here; only DriverScreenLambda interprets their contents.
 */
class SettingsCard(
    val items: List<*>,
    val category: Pair<*, *>,
    val onItemClick: ViewModelFunctionReference
) {
    @Composable
    fun LazyItemScope.Content() {
        Card(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // Passes both the card's inner scope (this) and the enclosing lazy item scope, plus
            // the current composer, so the rows compose inside the card.
            DriverScreenLambda(
                items,
                this@Content,
                category,
                onItemClick
            ).invoke(this, currentComposer, 0)
        }
    }
}
