/*
 * Draws one setting row per entry of vehicleList. Variants 0 and 1 read each entry as a string
 * title and read state as the message UiState, index as the row shape index and callback as a
 * two-argument function. Any other variant reads entries as BraleNiaInfo and builds a title, a
 * subtitle from the model text and dateTo, and an optional chip. Each row hides its divider only
 * at the last index of a list taken from state.
 */
package evtalia.ui

import androidx.camera.camera2.internal.Y_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import app.logbook.edit.DispatchLambda
import app.resources.R
import app.ui.content.ActionLambda
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.association.BraleNiaInfo
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

/**
 * Card body listing one row per vehicle; [variant] selects the kind of list and the click action.
 */
internal class VehicleListCardContent(
    private val vehicleList: List<*>,
    private val state: Any?,
    private val index: Any?,
    private val callback: Any?,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> vehicleList.forEachIndexed { position, vehicle ->
                val title = vehicle as String
                val uiState = state as UiState<*, ErrorState>
                // The last index comes from the vehicle list inside the state's data, not from
                // vehicleList. If both have the same length, only the final row drops its divider:
                // with three vehicles, rows 0 and 1 show one.
                val showDivider = position != (uiState.data as MessageDetailsUiState).vehicleList.lastIndex
                // Here the click is a lambda that calls the DispatchLambda. Variant 1 passes its
                // ActionLambda directly as the click handler and also gives it the row title.
                val onClick = DispatchLambda(20, callback as Function2<*, *, *>, uiState)
                SettingItem(
                    ListItemStandardData(
                        headlineText = title,
                        showDivider = showDivider,
                        shapeIndex = index as Int?,
                        onClick = { onClick() }
                    )
                )
            }

            1 -> vehicleList.forEachIndexed { position, vehicle ->
                val title = vehicle as String
                val uiState = state as UiState<*, ErrorState>
                val showDivider = position != (uiState.data as MessageDetailsUiState).vehicleList.lastIndex
                val onClick = ActionLambda(callback as Function2<*, *, *>, title, 12, uiState)
                SettingItem(
                    ListItemStandardData(
                        headlineText = title,
                        showDivider = showDivider,
                        shapeIndex = index as Int?,
                        onClick = onClick
                    )
                )
            }

            else -> vehicleList.forEachIndexed { position, item ->
                val info = item as BraleNiaInfo
                val details = info.details
                val registrationNumber = details.registrationNumber
                // Registration number when present, otherwise the VIN
                val title = if (!registrationNumber.isNullOrBlank()) details.registrationNumber else details.vin
                val modelDetails = info.details
                val vehicleModel = modelDetails.vehicleModel
                // Model and year are joined only when both are non-blank. Otherwise the model
                // alone is used and a null model becomes an empty string, so a model with a blank
                // year shows just the model.
                val model = if (!vehicleModel.isNullOrBlank() && !modelDetails.vehicleYear.isNullOrBlank()) {
                    Y_2.m(modelDetails.vehicleModel, " ", modelDetails.vehicleYear)
                } else {
                    modelDetails.vehicleModel ?: ""
                }
                val subtitle = Y_2.l(model, info.dateTo)
                // In this variant state is read as a list, and its last index decides where the
                // dividers stop.
                val showDivider = position != (state as List<*>).lastIndex
                // Only FTE subscriptions get chip text from R.string.fte; every other row passes
                // null as chipText.
                val badge = if (info.details.subscriptionType == SubscriptionType.FTE) {
                    stringResource(R.string.fte)
                } else {
                    null
                }
                // Here index and callback are cast to MutableState and handed to ActionLambda
                // together with this row's info.
                val onClick = ActionLambda(index as MutableState<*>, info, callback as MutableState<*>, 0)
                SettingItem(
                    ListItemStandardData(
                        headlineText = title,
                        supportingText = subtitle,
                        showDivider = showDivider,
                        chipText = badge,
                        onClick = onClick
                    )
                )
            }
        }
    }
}
