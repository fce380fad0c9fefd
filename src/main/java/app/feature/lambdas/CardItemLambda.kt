package app.feature.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mapping.ResponseMappingLambda

/**
 * Lambda class for rendering a list of locations within a Card composable.
 *
 * This class displays the locations within a full-width Card with horizontal padding and rounded corners.
 * It uses [ListItemsLambda] to render the individual location items.
 *
 * @param items The list of location objects to be displayed.
 * @param onItemClick A [ResponseMappingLambda] that is invoked when a location is clicked.
 * @param allItems The list passed on to each location item.
 */
internal class CardItemLambda(
    private val items: List<Any>,
    private val onItemClick: ResponseMappingLambda,
    private val allItems: List<Any>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The card fills the width, is inset 16dp on each side and has 8dp corners.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // The argument order selects the location constructor. The LazyItemScope is passed
            // through, and the Card's ColumnScope is passed to invoke.
            ListItemsLambda(items, scope, onItemClick, allItems).invoke(this)
        }
    }
}
