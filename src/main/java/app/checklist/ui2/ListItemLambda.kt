/*
 * Renders or acts on one element of a lazy list, with the behaviour picked by an integer variant
 * fixed at construction. The lazy list calls invoke with its item scope and the element index. The
 * variant then decides how the shared items list, the untyped state and the untyped click value
 * are cast and used. Variants 1 and 2 draw single-choice rows whose checkmark follows a shared
 * selection state, and the other variants hand the element to screen-specific composables or
 * helpers. The constructor arguments must match the types the chosen variant casts to.
 */
package app.checklist.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ExportActionCallback
import app.resources.Drawables
import app.ui.content.ActionLambda
import app.vehicle.health2.VehicleHealthCard
import app.vehicle.health2.CategoryClickHandler
import app.preview.ElectricVehicleItem
import app.contact.ActionDispatchLambda
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.report.issues.ReportIssueScreenState
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import evtalia.ui.MessageDetailRenderer
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import app.lambdas.ViewModelFunctionReference
import app.ui.content.UiState
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge
import app.util.NavigationHelper
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import kotlin.Pair
import kotlin.Function1

/**
 * The three untyped fields hold different types for each variant, and nothing checks them until
 * invoke casts them, so a mismatch fails with ClassCastException during composition.
 */
class ListItemLambda(
    private val variant: Int,
    private val state: Any?,
    private val onClick: Any?,
    private val items: List<Any?>,
) : @Composable (LazyItemScope, Int) -> Unit {

    // Selectable option rows (variant 1)
    constructor(
        items: List<Any?>,
        onClick: Any?,
        state: Any?,
    ) : this(1, state, onClick, items)

    /**
     * The generic casts below check only the raw type at runtime. A Pair or Function1 with the
     * wrong type arguments passes its cast and fails later, when its values are used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int,
    ) {
        when (variant) {
            // Reads the token from the screen state's data and passes it, with the image entry and
            // the reload reference, to NavigationHelper.
            0 -> {
                val imageInfo = items[index] as ImageInfo
                val state = state as UiState<ReportIssueScreenState>
                val vin = state.data.token
                val reloadImages = onClick as ViewModelFunctionReference
                NavigationHelper.showImageInfo(imageInfo, vin, reloadImages)
            }
            1 -> {
                val option = items[index] as Pair<String, String>
                val selectionState = state as MutableState<String?>
                val onClickLambda = onClick as Function1<Pair<String, String>, Unit>
                val modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                // This branch builds a new click action on every composition. Variant 2 caches its
                // action with remember instead.
                val onClickAction = ActionLambda(option, onClickLambda, selectionState, 8)
                // The row is selected when the state holds the option's first value. For example,
                // state "b" marks the option ("b", "Bravo") and no other option; a null state
                // marks nothing.
                val isChecked = selectionState.value == option.first
                Row(
                    modifier = modifier.clickable(
                        onClick = onClickAction,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An unselected checkmark is hidden with alpha 0 rather than left out. It
                    // still takes its 24dp, so every label starts at the same offset.
                    Icon(
                        painter = painterResource(Drawables.ic_checkmark_tintable),
                        contentDescription = "Checkmark for ${option.second}",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(24.dp)
                            .alpha(if (isChecked) 1f else 0f),
                        tint = FordTheme.colors.iconTint,
                    )
                    Text(
                        text = option.second,
                        modifier = Modifier.padding(start = 16.dp),
                        color = FordTheme.colors.textColor,
                        style = bodyLarge
                    )
                }
            }
            2 -> {
                val number = items[index] as Int
                val selectedNumberState = state as MutableIntState
                val onClickLambda = onClick as Function1<Int, Unit>
                val modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                // The callback is kept across recompositions and rebuilt only when the state, the
                // number or the lambda changes.
                val onClickAction = remember(selectedNumberState, number, onClickLambda) {
                    ExportActionCallback(2, number, selectedNumberState, onClickLambda)
                }
                // For example, with intValue 3 only the row for number 3 shows its checkmark.
                val isChecked = selectedNumberState.intValue == number
                Row(
                    modifier = modifier.clickable(
                        onClick = onClickAction,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(Drawables.ic_checkmark_tintable),
                        contentDescription = "Checkmark for $number",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(24.dp)
                            .alpha(if (isChecked) 1f else 0f),
                        tint = FordTheme.colors.iconTint,
                    )
                    Text(
                        text = number.toString(),
                        modifier = Modifier.padding(start = 16.dp),
                        color = FordTheme.colors.textColor,
                        style = bodyLarge
                    )
                }
            }
            3 -> {
                val messageDetails = items[index] as MessageDetails
                // In this branch onClick must be the message view model and state must be the
                // renderer that draws the message.
                val onClickAction = ViewModelFunctionReference(onClick as EvtaLiaViewModel, 25)
                val modifier = Modifier
                    .padding(top = 8.dp)
                (state as MessageDetailRenderer).render(messageDetails, onClickAction, modifier, currentComposer, 0)
            }
            4 -> {
                val vehicleHealthSummary = items[index] as VehicleHealthSummary
                val state = state as AlveRioCategoryUiState
                // Passes the state's failed-image VIN data to the card along with the summary and
                // the category click handler.
                val dialogVehicle = state.failedImageVINs
                val callback = onClick as CategoryClickHandler
                VehicleHealthCard(vehicleHealthSummary, dialogVehicle, callback)
            }
            else -> {
                // The last index is taken from the list held in state, not from items. With a
                // 3-element state list, lastIndex is 2, so indexes 0 and 1 get a spacer and index
                // 2 does not. An empty state list gives -1, so every index gets one.
                val vehicleData = items[index] as ElectricVehicleData
                // No spacer after the last item
                val addSpacer = index != (state as List<*>).lastIndex
                val openUrl = ActionDispatchLambda(10, onClick as Function1<ElectricVehicleData, Unit>, vehicleData)
                ElectricVehicleItem(vehicleData, addSpacer, openUrl)
            }
        }
    }
}
