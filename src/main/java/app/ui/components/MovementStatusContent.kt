package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.melbevan.weldevex.lib.ui.model.MovementStatus

/**
 * Content composable for movement status cards.
 *
 * @param modifier Modifier to be applied to the composable.
 * @param title The main title of the movement status.
 * @param subtitle The subtitle of the movement status.
 * @param description The description text of the movement status.
 * @param contentDescription Content description for accessibility.
 * @param status The MovementStatus data model.
 * @param isEnabled Whether the status is enabled for interaction.
 * @param isSelected Whether the status is selected.
 * @param shape The shape of the card.
 * @param onClick Click action triggered when the user taps the status.
 * @param onLongClick Long click action triggered when the user long presses the status.
 * @param onSecondaryClick Click action triggered when the user taps the secondary action.
 */
@Composable
fun MovementStatusContent(
    modifier: Modifier,
    title: String,
    subtitle: String,
    description: String,
    contentDescription: String,
    status: MovementStatus,
    isEnabled: Boolean,
    isSelected: Boolean,
    shape: Shape,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Every argument but isSelected is forwarded unchanged to SwipeableCard, and this function
    // adds no state, layout or defaults of its own. Callers must therefore supply all twelve
    // values, including the three click callbacks, passing an empty lambda where no action is
    // wanted.
    SwipeableCard(
        modifier = modifier,
        vehicleModel = title,
        placeOfArrival = subtitle,
        title = description,
        subtitle = contentDescription,
        movementStatus = status,
        canSwipe = isEnabled,
        enabled = isEnabled,
        shape = shape,
        onCopy = onLongClick,
        onDeselect = onSecondaryClick,
        onClick = onClick,
    )
}
